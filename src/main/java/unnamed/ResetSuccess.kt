package unnamed

/**
 * Successful reset result. data may be null and is printed as Success(data=...).
 */
data class ResetSuccess(val data: Any?) : ResetResult() {
    override fun toString(): String = "Success(data=$data)"
}

/** The payload of a successful result, under the name the auth flow reads. */
val ResetSuccess.value: Any? get() = data
