package unnamed

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.R
import java.util.HashMap
import kotlin.math.abs

/**
 * Item touch callback that translates swiped items.
 */
class SwipeItemTouchCallback : ItemTouchHelper.Callback() {
    /**
     * Defines if touch listener is attached.
     */
    var touchListenerAttached: Boolean = false

    /**
     * Defines if swipe gesture is in progress.
     */
    internal var swipeInProgress: Boolean = false

    /**
     * Directions which actual callback supports.
     */
    internal var swipeDirections = ItemTouchHelper.LEFT

    /**
     * Default: 1.0f
     */
    internal var swipeEscapeRatio = 1f

    /**
     * Default: 0.5f
     */
    internal var swipeThresholdRatio = 0.5f

    /**
     * Offset in dp applied to the front view while swiping left.
     *
     * Default: 20
     */
    internal var swipeTranslationOffset = 20

    /**
     * Swiped items keyed by item ID.
     */
    val swipedItemTranslations = HashMap<Long, Float>()

    /**
     * Returns the swipe directions, or none for items that show on top.
     *
     * @param recyclerView The RecyclerView to which ItemTouchHelper is
     *                     attached to.
     * @param viewHolder   The ViewHolder for which the movement information
     *                     is necessary.
     * @return The absolute movement flags.
     */
    override fun getMovementFlags(recyclerView: RecyclerView,
                                  viewHolder: RecyclerView.ViewHolder): Int {
        var swipeFlags = this.swipeDirections

        // Look up the item through the adapter stored in the item view's tag.
        val adapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<*>
        val position = viewHolder.adapterPosition
        val item = if (adapter != null && position != RecyclerView.NO_POSITION) adapter.getItem(position) else null

        val itemIdentity = item as? HealthReminderItem

        // Items marked showTop cannot be swiped; only reminder rows carry that mark.
        if (itemIdentity != null
                && itemIdentity.payload.showTop) {
            swipeFlags = 0
        }
        // Sets the same directions for the idle and swipe action states (swipe state bits sit 8
        // bits up) and none for drag. Example: LEFT is 4, so this returns 4 | 1024 = 1028.
        return swipeFlags or (swipeFlags shl 8)
    }

    override fun onMove(recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onChildDraw(canvas: Canvas,
                             recyclerView: RecyclerView,
                             viewHolder: RecyclerView.ViewHolder,
                             deltaX: Float,
                             deltaY: Float,
                             actionState: Int,
                             isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView

        // The touch listener is installed on the first draw only; the flag stops it from being
        // replaced every frame.
        if (!touchListenerAttached) {
            recyclerView.setOnTouchListener(SwipeTouchListener(this))
            touchListenerAttached = true
        }
        // Views with no adapter position are not translated.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val swipingLeft = deltaX < 0
            // Fraction of the list width swiped, e.g. -540 px on a 1080 px list gives -0.5.
            var ratio = deltaX / recyclerView.width
            // A zero delta means the item is back at rest, so its stored translation is dropped.
            if (0.0f == deltaX) {
                if (swipedItemTranslations.containsKey(viewHolder.itemId)) {
                    swipedItemTranslations.remove(viewHolder.itemId)
                }
            }
            swipeInProgress = abs(ratio) > 0 && abs(ratio) < 1
            // We going to move front view around.
            val front = if (viewHolder is HealthReminderViewHolder)
                viewHolder.containerView
            else itemView

            // Moves the front view by the offset in dp scaled by the swipe ratio.
            front!!.translationX = (recyclerView.context.resources.displayMetrics.density
                    * (if (swipingLeft) swipeTranslationOffset else 20).toFloat()
                    * ratio)
        } else {
            // Raises the active view above its siblings and moves it by the given deltas.
            val view = viewHolder.itemView

            // The tag both stores the original elevation for restoring later and makes this raise
            // run only once per gesture.
            if (isCurrentlyActive && view.getTag(
                            androidx.recyclerview.R.id.item_touch_helper_previous_elevation) == null) {
                val originalElevation = ViewCompat.getElevation(view)
                var maxElevation = 0f
                val childCount = recyclerView.childCount
                for (pos in 0..childCount - 1) {
                    val child = recyclerView.getChildAt(pos)
                    if (child === view) {
                        continue
                    }
                    val childElevation = ViewCompat.getElevation(child)
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation
                    }
                }
                // One above the highest sibling, so the dragged view draws on top of all the
                // others.
                ViewCompat.setElevation(view, maxElevation + 1)
                view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation,
                        originalElevation)
            }
            view.translationX = deltaX
            view.translationY = deltaY
        }
    }
}
