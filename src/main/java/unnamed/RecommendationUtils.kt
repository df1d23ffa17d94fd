package unnamed

object RecommendationUtils {
    /**
     * Goal for a dog of the given age: a puppy gets 5 minutes per month of age twice a day (at
     * least 15), an adult 90 minutes, a dog of 8 years or more 60.
     */
    fun getRecommendation(age: DatePeriod): Recommendation {
        val months = age.years * 12 + age.months
        val minutes = when {
            months < 12 -> maxOf(15, months * 10)
            age.years < 8 -> 90
            else -> 60
        }
        return Recommendation(minutes.toLong())
    }
}
