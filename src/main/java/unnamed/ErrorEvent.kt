package unnamed

/**
 * A failed call: error is a code (911: no such entity), errorMessage the text shown, exception
 * the cause if any.
 */
data class ErrorEvent(
    val error: Int = 0,
    val errorMessage: String? = null,
    val exception: Exception? = null,
) : ResetResult() {
    constructor(message: String?) : this(errorMessage = message)

    val message: String? get() = errorMessage
    val code: Int get() = error
}
