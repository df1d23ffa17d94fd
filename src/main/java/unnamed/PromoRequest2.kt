package unnamed

import android.content.Intent

/** Show the first push-campaign paywall. */
object PromoRequest2
