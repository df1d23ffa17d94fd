package unnamed

import android.content.Intent

/** Run the special-offer flow of a push notification. */
object PushRequest
