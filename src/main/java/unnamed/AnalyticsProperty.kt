package unnamed

/**
 * User property names; the tracker sends toString(), the constant name.
 */
enum class AnalyticsProperty {
    AppVersion_firstOpen, inProgressLessons, notRealTimeWalkings, numberOfWhistleTaps,
    realTimeWalkings, referralSource, skillLessons, subscription, totalNumberOfFinishedLessons,
    totalNumberOfStartedLessons, userId,
    numberOfClickerTaps
}
