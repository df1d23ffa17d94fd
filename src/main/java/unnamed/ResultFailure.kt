package unnamed

/**
 * The outcome a paywall host hands back from show() when its paywall could not open; the action
 * the paywall guards (BaseActivity.showPromoOrRun) then does not run.
 */
class ResultFailure(@JvmField val exception: Throwable)
