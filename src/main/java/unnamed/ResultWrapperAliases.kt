package unnamed

/** Older names of ResetResult and its two cases, as several callers still spell them. */
typealias ResultWrapper = ResetResult
typealias ResultWrapperSuccess = ResetSuccess
typealias ResultWrapperError = ErrorEvent

/** A failure in the older argument order: cause, message, payload (unused), code. */
@Suppress("FunctionName")
fun ResultWrapperError(exception: Exception?, message: String?, data: Any?, code: Int) = ErrorEvent(code, message, exception)
