package unnamed

/** Outcome of an account or data call: ResetSuccess or ErrorEvent. */
sealed class ResetResult
