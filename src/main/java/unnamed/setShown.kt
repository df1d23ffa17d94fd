package unnamed

import android.view.View
import androidx.core.view.isVisible

/** Shows the view, or removes it from the layout (GONE). */
fun View.setShown(shown: Boolean) {
    isVisible = shown
}
