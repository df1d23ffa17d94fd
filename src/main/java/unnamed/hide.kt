package unnamed

import android.view.View

/** Removes the view from the layout (GONE); showing sets VISIBLE. */
fun View.hide() {
    visibility = View.GONE
}
