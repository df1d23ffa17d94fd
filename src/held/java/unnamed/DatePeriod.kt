package unnamed

/** An age in whole years, months and days, as the daily-goal recommendation reads it. */
data class DatePeriod(val years: Int, val months: Int, val days: Int)
