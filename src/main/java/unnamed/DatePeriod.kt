package unnamed

/** An age or span in whole years, months and days, e.g. a dog's age. */
data class DatePeriod(val years: Int, val months: Int, val days: Int)
