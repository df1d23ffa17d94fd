package unnamed

import com.miralix.godog.activity.walking.WalkingActivity

/** Adds the finished walk's duration and name to the finish event. */
class WalkingFinishCallback(private val activity: WalkingActivity, private val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        val service = activity.walkingService ?: return
        logger.putLong(EventParam.walkingDuration, service.duration)
        service.currentSession?.let { logger.putString(EventParam.walkingName, it.name) }
    }
}
