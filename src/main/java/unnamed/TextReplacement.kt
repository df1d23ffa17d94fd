/*
 * Describes replacing the text between start and end with to. Sorting orders by start, then end,
 * so (2,5) comes before (2,7).
 */
package unnamed

class TextReplacement constructor(
    val from: String,
    val start: Int,
    val end: Int,
    val to: String
) : Comparable<TextReplacement>
{
    override fun compareTo(other: TextReplacement): Int {
        return if (this.start != other.start) {
            this.start - other.start
        } else {
            this.end - other.end
        }
    }
}
