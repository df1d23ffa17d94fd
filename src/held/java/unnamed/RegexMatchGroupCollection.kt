/*
 * Presents the capture groups of a java.util.regex Matcher as a collection of MatchGroup values,
 * with index 0 being the whole match. The size is groupCount plus one, and iteration lazily maps
 * each index from 0 to size minus 1 through a MatchGroupAtIndex transform.
 */
package unnamed

import java.util.regex.Matcher
import kotlin.text.MatchGroup

class RegexMatchGroupCollection(
    val matcher: RegexMatchResult
) : AbstractMatchGroupCollection(0) {

    override fun contains(element: MatchGroup?): Boolean =
        super.contains(element)

    override fun getSize(): Int = (matcher.regexMatcher as Matcher).groupCount() + 1

    fun matchGroupAt(i: Int): MatchGroup? {
        val regexMatcher = matcher.regexMatcher as Matcher
        // Matcher.start returns -1 for a group that took no part in the match, so a negative start
        // yields null.
        val r = regexMatcher.start(i) until regexMatcher.end(i)
        if (r.first < 0)
            return null

        return MatchGroup((matcher.regexMatcher as Matcher).group(i), r)
    }

    /**
     * Group 0 always exists, so the collection is never empty.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<MatchGroup?> {
        val indices = IntRange(0, getSize() - 1)
        val sequence = IterableSequence(indices, 1)
        val transform = MatchGroupAtIndex(this)
        return MappedSequenceIterator(MappedSequence(sequence, transform))
    }
}
