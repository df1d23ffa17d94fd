package unnamed

import android.content.Intent

/** Show the second push-campaign paywall. */
object PromoRequest3
