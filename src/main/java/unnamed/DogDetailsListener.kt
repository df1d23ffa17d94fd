package unnamed

/** Host of the dog name step. */
interface DogDetailsListener {
    /** A null [name] means the user left it empty. */
    fun setDogName(name: String?)
}
