/*
 * A fixed set of analytics parameter names. The bundle key is the constant's own name, so each
 * constant is spelled exactly as the key that goes out with the event.
 */
package unnamed

/**
 * Event parameter keys; AnalyticsLogger uses toString(), the constant name, as the bundle key.
 */
enum class EventParam {
    /**
     * Renaming a constant changes the key sent with every event that uses it; the lower-case
     * spelling is the key itself, not a style choice.
     */
    age, articlesGroup, articlesName, breed, campaign, confirmed, date, discountType, dogAge,
    dogDataFlow, dogGender, dogName, frequencyValue, lessonId, lessonStatus, packageGroup, pushId,
    rateApp, rateLesson, rateLessonText, rateMessage, reminderName, repeat, sourceScreenName,
    startedLessonArticle, startedLessons, startedUniqueLessonArticle, startedUniqueLessons, status,
    subscription, subscriptionScreenPeriod, subscriptionScreenType, subscriptionTrigger,
    subscriptionType, timeStart, title, toilet, trigger, type, typeArticle, typeOfChanges,
    typeOfWalking, userDataFlow, validation, viewPercentage, viewTime, walkingDuration, walkingName,
    lessonStepNumber, minutesStat, numberOfDogs, selected, coachmarkNumber
}
