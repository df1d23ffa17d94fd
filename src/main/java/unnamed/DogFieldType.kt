package unnamed

/** The editable fields of a dog profile, in the order the edit screen lists them. */
enum class DogFieldType { NAME, GENDER, AGE, BREED }
