package unnamed

import android.content.Intent

/** Open the lessons tab scrolled to the section with anchor [id]. */
class LessonScrollRequest(val id: String)

/** Open the health reminders. */
object ReminderOpenRequest

/** Open the app with no further action. */
object PrefsOpenRequest

/** Open the Play Store rating page. */
object RateRequest

/** Show the default paywall. */
object PromoRequest

/** Show the first push-campaign paywall. */
object PromoRequest2

/** Show the second push-campaign paywall. */
object PromoRequest3

/** Run the special-offer flow of a push notification. */
object PushRequest

/**
 * Reads what a push notification asks MainActivity to do. The push data reach MainActivity as
 * extras (LaunchActivity copies them): "action" names the request and "id" carries the article
 * or section anchor it needs.
 */
object IntentUtils {
    /** The request in [intent], or null when it carries none or an unknown one. */
    fun parseRequest(intent: Intent?): Any? {
        val extras = intent?.extras ?: return null
        val id = extras.getString("id")
        return when (extras.getString("action")) {
            "article" -> id?.let { ArticleRequest(it) }
            "lesson" -> id?.let { LessonScrollRequest(it) }
            "specialOffer" -> SpecialDiscountSubscription
            "reminder" -> ReminderOpenRequest
            "settings" -> PrefsOpenRequest
            "rate" -> RateRequest
            "promo" -> PromoRequest
            "promo2" -> PromoRequest2
            "promo3" -> PromoRequest3
            "push" -> PushRequest
            else -> null
        }
    }
}

/** Base of a request that carries a request code and a kind. */
abstract class BaseRequest(val requestCode: Int, val kind: Int)
