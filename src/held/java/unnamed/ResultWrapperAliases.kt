package unnamed

/** Older names of ResetResult and its two cases, as several callers still spell them. */
typealias ResultWrapper = ResetResult
typealias ResultWrapperSuccess = ResetSuccess
typealias ResultWrapperError = ErrorEvent
