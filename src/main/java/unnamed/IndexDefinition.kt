/*
 * Describes a database index by its name, uniqueness, columns and sort orders. Two indices whose
 * names both start with index_ count as equal whatever the rest of their names.
 */
package unnamed

import java.util.Collections

class IndexDefinition(@JvmField val name: String, @JvmField val unique: Boolean,
                      @JvmField val columns: List<String>, orders: List<String>) {
    @JvmField
    var orders: List<String> = if (orders.isEmpty()) {
        ArrayList(Collections.nCopies(columns.size, "ASC"))
    } else {
        orders
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexDefinition) return false
        if (unique != other.unique) return false
        if (columns != other.columns) return false
        if (orders != other.orders) return false
        return if (name.startsWith("index_")) {
            other.name.startsWith("index_")
        } else name == other.name
    }

    override fun hashCode(): Int {
        // Every name starting with index_ hashes to one constant, which keeps hashCode consistent
        // with equals.
        var result = if (name.startsWith("index_")) -1184239155 else name.hashCode()
        result = 31 * result + if (unique) 1 else 0
        result = 31 * result + columns.hashCode()
        result = 31 * result + orders.hashCode()
        return result
    }

    override fun toString(): String {
        return "Index{" +
                "name='" + name + '\'' +
                ", unique=" + unique +
                ", columns=" + columns +
                ", orders=" + orders +
                '\'' + '}'
    }
}
