package unnamed

/** Host of the gender picker; a null gender means none is chosen. */
interface DogGenderCallback {
    fun setGender(gender: DogGender?)
}
