/*
 * Fills an analytics event for the breed-entry screen. Every position logs the dog data flow.
 * Position 0 also logs the breed's English name, or the not-set value when there is no breed or no
 * name.
 */
package unnamed

import com.miralix.godog.activity.EnterDogBreedActivity

class EnterDogBreedLogListener(@JvmField val activity: EnterDogBreedActivity, position: Int) :
    (AnalyticsLogger) -> Unit {
    @JvmField
    val position = position

    override fun invoke(logger: AnalyticsLogger) {
        if (position != 0) {
            logger.putString(EventParam.dogDataFlow, activity.dogFlow.value.name)
            return
        }
        logger.putString(EventParam.dogDataFlow, activity.dogFlow.value.name)
        logger.putString(EventParam.breed, activity.breed?.name?.en ?: AnalyticsPropertyValue.notSet.toString())
    }
}
