package unnamed

/** A dog's gender; value is the code Dog.gender stores (any other code is UNDEFINED). */
enum class DogGender(val value: Int) {
    MALE(0), FEMALE(1), UNDEFINED(2);

    /** Sent as the dogGender event parameter; an unknown gender is reported as notSet. */
    fun toAnalyticsValue(): Enum<*> = if (this == UNDEFINED) AnalyticsPropertyValue.notSet else this
}
