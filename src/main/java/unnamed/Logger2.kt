package unnamed

import android.util.Log

/** Debug log of EnhancedMotionLayout's per-transition progress. */
object Logger2 {
    fun d(vararg values: Any?) {
        Log.d("MotionLayout", values.joinToString())
    }
}
