package unnamed

/** One page of the weeks pager: the seven days of a week with their walking progress. */
data class WeekItem(val days: List<WalkingDay>)
