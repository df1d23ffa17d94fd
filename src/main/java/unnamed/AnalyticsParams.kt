/*
 * Writes the parameters of two events onto an AnalyticsLogger passed in by the caller; neither
 * method sends the event itself.
 */
package unnamed

import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.subcollection.WalkingSession

/** Fills an event's parameters for the dog-editing and walking-step screens. */
object AnalyticsParams {
    fun forDogBreed(logger: AnalyticsLogger, dogFlow: DogFlow, breed: DogBreed?) {
        logger.putString(EventParam.dogDataFlow, dogFlow.toString())
        // A null breed, or a breed without an English name, is written as notSet's text, so the
        // parameter is always present.
        logger.putString(EventParam.breed, breed?.name?.en ?: AnalyticsPropertyValue.notSet.toString())
    }

    fun forWalkingStep(logger: AnalyticsLogger, step: WalkingSession.WalkingStep) {
        // step.type is a stored code; getByCode maps it to its Type, and the Type's name is sent
        // in lowercase.
        logger.putString(EventParam.typeOfWalking, WalkingSession.WalkingStep.Type.getByCode(step.type).name.lowercase())
        logger.putLong(EventParam.walkingDuration, step.duration)
    }
}
