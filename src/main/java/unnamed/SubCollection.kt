package unnamed

import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.subcollection.DailyProgress
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.data.entity.subcollection.WalkingSession

/**
 * The subcollections the app stores under a parent document: parentClass names the parent's
 * collection (through FirestoreRepository.getCollectionName), collectionName the child one and
 * valueType the entity its documents are read as.
 */
enum class SubCollection(val parentClass: Class<*>, val collectionName: String, val valueType: Class<*>) {
    REMINDERS(Dog::class.java, "reminders", Reminder::class.java),
    DAILY_PROGRESS(Dog::class.java, "dailyProgress", DailyProgress::class.java),
    LESSONS_PROGRESS(Dog::class.java, "lessonsProgress", LessonProgress::class.java),
    WALKING_SESSIONS(Dog::class.java, "walkingSessions", WalkingSession::class.java),
    ARTICLES(HealthTopic::class.java, "articles", HealthArticle::class.java),
}
