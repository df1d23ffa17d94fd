package unnamed

import com.miralix.godog.data.entity.Dog

/**
 * Fills the parameters of the dog profile's name and gender edit events from the captured dog:
 * kind 0 the name, any other kind the gender.
 */
class CapturingLambda(private val dog: Dog, private val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        when (kind) {
            0 -> logger.putText(EventParam.dogName, dog.name)
            else -> logger.putEnumValue(EventParam.dogGender, dog.genderEnum.toAnalyticsValue())
        }
    }
}
