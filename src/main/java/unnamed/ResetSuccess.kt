package unnamed

/**
 * Successful reset result. data may be null and is printed as Success(data=...).
 */
data class ResetSuccess(val data: Any?) : ResetResult() {
    override fun toString(): String = "Success(data=$data)"
}
