/*
 * Fills an analytics event with the dialog's source screen, its trigger and the rate-app count
 * given to this logger.
 */
package unnamed

class CoachmarkRateLogger(val owner: RateAppDialogFragment, val rateAppCount: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val action = value as AnalyticsLogger
        action.putSourceScreen(owner.sourceScreen)
        action.putText(EventParam.trigger, owner.trigger.value)
        action.putInt(EventParam.rateApp, rateAppCount)
    }
}
