package unnamed

/** Outcome of an account or data call: ResetSuccess or ErrorEvent. */
sealed class ResetResult

/** A sign-in outcome as the auth flow names it: ResetSuccess or ErrorEvent. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ErrorResult<T> = ResetResult

typealias LoadResult = ResetResult
typealias SuccessResult = ResetSuccess
