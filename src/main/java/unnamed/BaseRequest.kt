package unnamed

import android.content.Intent

/** Base of a request that carries a request code and a kind. */
abstract class BaseRequest(val requestCode: Int, val kind: Int)
