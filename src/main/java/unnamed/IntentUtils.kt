package unnamed

import android.content.Intent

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
