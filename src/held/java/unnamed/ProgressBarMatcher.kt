package unnamed

open class ProgressBarMatcher() : BaseMatcher(0) {

    /**
     * The Int argument is ignored; both constructors pass 0 to BaseMatcher.
     */
    constructor(i: Int) : this()

    companion object {
        // filters the sequence with the ProgressBar predicate
        @JvmStatic
        fun progressBarQuery(query: ElementSequence) =
            FilteringElementSequence(query, true, ProgressBarPredicate())
    }

}
