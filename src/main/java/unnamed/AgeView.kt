package unnamed

/**
 * Host of the dog age step. The hosts name the callback differently (the create-dog wizard stores a
 * date of birth, the single edit screen an age), so each overrides one and the others route to it.
 */
interface AgeView {
    /** [age] is the date of birth in epoch milliseconds; null means not chosen. */
    fun setAge(age: Long?) {
        if (age != null) setDogDob(age)
    }

    /** [dob] is the date of birth in epoch milliseconds. */
    fun setDogDob(dob: Long) = setAge(dob)

    /** Called by the age fragment when a birthday is picked or prefilled. */
    fun onBirthdaySelected(millis: Long) = setAge(millis)
}
