/*
 * Exposes the matches in input as a sequence, and each iteration builds a fresh RegexMatchIterator
 * over this object.
 */
package unnamed

class RegexMatchSequence(
        val input: CharSequence,
        val startIndex: Int,
        val limit: Int,
        val getNextMatch: (CharSequence, Int) -> MatchResult?
    ) : Sequence<MatchResult> {
        override fun iterator(): Iterator<MatchResult> = RegexMatchIterator(this)
}
