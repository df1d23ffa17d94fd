/*
 * Appends each string it is invoked with to the list passed in at construction, keeping call order
 * and duplicates.
 */
package unnamed

internal class ListAppender(private val items: ArrayList<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        items.add(it)
    }
}
