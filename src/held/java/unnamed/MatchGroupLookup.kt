/*
 * Exposes owner's matchGroupAt as a function from a group index to its match group, or null.
 */
package unnamed

internal class MatchGroupLookup(private val owner: RegexMatchGroupCollection): Function1<Int, MatchGroup?> {
    public fun getGroup(index: Int): MatchGroup? = owner.matchGroupAt(index)

    override fun invoke(p1: Int): MatchGroup? {
        return getGroup(p1)
    }
}
