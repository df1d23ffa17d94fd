package unnamed

import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** Fills an event's parameters for the dog-editing and walking-step screens. */
object AnalyticsParams {
    fun forDogBreed(logger: AnalyticsLogger, dogFlow: DogFlow, breed: DogBreed?) {
        logger.putString(EventParam.dogDataFlow, dogFlow.toString())
        logger.putString(EventParam.breed, breed?.name?.en ?: AnalyticsPropertyValue.notSet.toString())
    }

    /** [dob] is the date of birth in epoch milliseconds; the age is sent in whole months. */
    fun forDogAge(logger: AnalyticsLogger, dogFlow: DogFlow, dob: Long) {
        logger.putString(EventParam.dogDataFlow, dogFlow.toString())
        val birth = Instant.ofEpochMilli(dob).atZone(ZoneId.systemDefault()).toLocalDate()
        logger.putLong(EventParam.dogAge, ChronoUnit.MONTHS.between(birth, java.time.LocalDate.now()))
    }

    fun forWalkingStep(logger: AnalyticsLogger, step: WalkingSession.WalkingStep) {
        logger.putString(EventParam.typeOfWalking, WalkingSession.WalkingStep.Type.getByCode(step.type).name.lowercase())
        logger.putLong(EventParam.walkingDuration, step.duration)
    }
}
