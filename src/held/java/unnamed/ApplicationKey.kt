/*
 * Serializable key made of an optional label and an application id; equality and hashing compare
 * both fields, with a null label hashing as 0.
 */
package unnamed

import java.io.Serializable

class ApplicationKey(label: String?, applicationId: String) : Serializable {
    private val label: String? = if (isNullOrEmpty(label)) null else label
    val applicationId: String

    /**
     * Java serialization calls writeReplace, so the stream holds an AppIdProxy carrying label and
     * applicationId instead of this class.
     */
    private fun writeReplace(): Any {
        return AppIdProxy(label, applicationId)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ApplicationKey) {
            return false
        }
        val firebaseApp = other
        return objectsEqual(firebaseApp.label, label) && objectsEqual(firebaseApp.applicationId, applicationId)
    }

    override fun hashCode(): Int {
        return (label?.hashCode() ?: 0) xor applicationId.hashCode()
    }

    companion object {
        private const val serialVersionUID: Long = 1
    }

    init {
        this.applicationId = applicationId
    }
}
