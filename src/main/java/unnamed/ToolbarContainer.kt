package unnamed

import android.view.View

/** A screen with a collapsing toolbar whose inner layout fades during the toolbar transition. */
interface ToolbarContainer {
    val innerLayout: View
}
