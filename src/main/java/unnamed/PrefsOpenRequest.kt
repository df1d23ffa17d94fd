package unnamed

import android.content.Intent

/** Open the app with no further action. */
object PrefsOpenRequest
