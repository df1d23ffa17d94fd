package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * Watches touches on the swipeable list: a new touch while no swipe is under way forgets the
 * recorded swipe offsets. Never consumes the event, so the list still scrolls and clicks.
 */
class SwipeTouchListener(private val callback: SwipeItemTouchCallback) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !callback.swipeInProgress) callback.swipedItemTranslations.clear()
        return false
    }
}
