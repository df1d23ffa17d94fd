/*
 * Fills an analytics logger with the whistle screen's parameters: the source screen name and the
 * whistle's frequency, formatted with the logger's shared decimal format. Both kind branches write
 * the same two parameters, so the output does not depend on kind.
 */
package unnamed

class WhistleFrequencyParams(@JvmField val whistle: Whistle, @JvmField val kind: Int) :
        Function1<AnalyticsLogger, Unit> {
    override fun invoke(p: AnalyticsLogger) {
    when (kind) {
            0 -> {
                p.putText(
                    EventParam.sourceScreenName, ScreenName.screenWhistle.toString()
                )
                p.putText(
                    EventParam.frequencyValue,
                    AnalyticsLogger.decimalFormat.format(whistle.frequency)
                )
            }
            else -> {
                p.putText(EventParam.sourceScreenName, ScreenName.screenWhistle.toString())
                p.putText(
                    EventParam.frequencyValue,
                    AnalyticsLogger.decimalFormat.format(whistle.frequency)
                )
            }
        }
    }
}
