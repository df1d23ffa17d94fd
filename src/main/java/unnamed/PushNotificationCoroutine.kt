package unnamed

import com.miralix.godog.activity.MainActivity

/**
 * Runs the special-offer flow for the push-notification widget type, with a null third argument.
 */
suspend fun pushNotificationCoroutine(activity: MainActivity) {
    AppServices.getSpecialOfferTimer().run(activity, WidgetType.PushNotification, null)
}
