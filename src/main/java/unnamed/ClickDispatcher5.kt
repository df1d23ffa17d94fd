package unnamed

import android.view.View

/**
 * Adapts a (View) -> Unit lambda to View.OnClickListener.
 */
class ClickDispatcher5(val kind: Int, val handler: (View) -> Unit) : View.OnClickListener {


    override fun onClick(view: View) {
        // Every kind forwards the click to the same handler
        handler(view)
    }

}
