package unnamed

import android.view.View
import androidx.core.view.isVisible

/** VISIBLE when [condition] holds, otherwise GONE. */
fun View.visibleIfTrue(condition: Boolean) {
    isVisible = condition
}
