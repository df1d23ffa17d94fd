package unnamed

/** Daily activity goal for a dog; one point is one minute of walking. */
data class Recommendation(val dailyPoints: Long)
