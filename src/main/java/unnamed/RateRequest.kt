package unnamed

import android.content.Intent

/** Open the Play Store rating page. */
object RateRequest
