package unnamed

import android.view.View

/** A tap on a button of the article navigation row: [index] 0 is the back button, 1 the forward one. */
class RangeButtonClickListener(private val item: NavigationButtonsItem, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0) item.model.onBack?.invoke() else item.model.onForward?.invoke()
    }
}
