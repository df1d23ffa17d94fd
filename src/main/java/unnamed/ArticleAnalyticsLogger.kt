/*
 * Writes the properties of a health-article analytics event into an AnalyticsLogger. Which
 * secondary constructor is used decides the mode. Mode 0 reports viewing time and scroll share.
 * Mode 1 reports the source screen and raises the started-article counters kept in LessonStats.
 * Both modes write the English names of the topic and article.
 */
package unnamed

import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Fills the properties of an analytics event about a health article; [mode] picks which
 * properties are written.
 */
class ArticleAnalyticsLogger private constructor(
        val mode: Int,
        val healthTopic: HealthTopic,
        val healthArticle: HealthArticle,
        val activity: HealthArticleDetailsActivity
) : (AnalyticsLogger) -> Unit {

    /** Writes the screen origin and the started-article counters. */
    constructor(
            activity: HealthArticleDetailsActivity,
            healthTopic: HealthTopic,
            healthArticle: HealthArticle
    ) : this(1, healthTopic, healthArticle, activity)

    /** Writes the time spent on the article and how far it was read. */
    constructor(
            healthTopic: HealthTopic,
            healthArticle: HealthArticle,
            activity: HealthArticleDetailsActivity
    ) : this(0, healthTopic, healthArticle, activity)

    /**
     * Mode 1 comes from the (activity, topic, article) constructor and mode 0 from (topic,
     * article, activity). Any mode other than 0 takes the else branch.
     */
    override fun invoke(logger: AnalyticsLogger) {
        with(logger) {
            when (mode) {
                0 -> {
                    putText(EventParam.articlesGroup, healthTopic.name.en)
                    putText(EventParam.articlesName, healthArticle.name.en)
                    putEnumValue(EventParam.typeArticle, AnalyticsPropertyValue.healthArticle)
                    putEnumValue(EventParam.packageGroup, AnalyticsPropertyValue.undefined)
                    // ChronoUnit.SECONDS.between counts whole seconds and truncates, so a view
                    // that lasted 90.9 s is logged as 90.
                    putLong(
                            EventParam.viewTime,
                            ChronoUnit.SECONDS.between(activity.startedAt, Instant.now())
                    )
                    // The activity's scroll position is logged as text through the shared
                    // decimalFormat, not as a number.
                    putText(
                            EventParam.viewPercentage,
                            AnalyticsLogger.decimalFormat.format(activity.scrollPosition)
                    )
                }
                else -> {
                    // Throws ClassCastException if the activity's screen args are not
                    // HealthTopicInput.
                    putSourceScreenName((Navigator.getArgs(activity) as HealthTopicInput).sourceScreenName)
                    putText(EventParam.articlesGroup, healthTopic.name.en)
                    putText(EventParam.articlesName, healthArticle.name.en)
                    putEnumValue(EventParam.typeArticle, AnalyticsPropertyValue.healthArticle)
                    putEnumValue(EventParam.packageGroup, AnalyticsPropertyValue.undefined)
                    // The counter is increased before it is written, so the first article started
                    // in a process run logs 1. The value is shared through LessonStats, not held
                    // by this object.
                    LessonStats.startedLessonArticleCount = LessonStats.startedLessonArticleCount + 1
                    putLong(EventParam.startedLessonArticle, LessonStats.startedLessonArticleCount)
                    // The plus operator builds a new collection with this topic's documentId added
                    // and logs its size. LessonStats.startedUniqueLessonIds itself is left
                    // unchanged here.
                    putInt(
                            EventParam.startedUniqueLessonArticle,
                            (LessonStats.startedUniqueLessonIds + healthTopic.documentId).size
                    )
                }
            }
        }
    }
}
