package unnamed

import android.view.View

/** A container told, on each layout pass, that a watched view is visible (ButtonWidthSyncListener). */
interface ViewCallback {
    fun onViewVisible(view: View)
}
