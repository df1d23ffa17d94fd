package unnamed

import android.content.Intent

/** Show the default paywall. */
object PromoRequest
