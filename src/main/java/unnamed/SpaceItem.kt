/*
 * A list item that only sets its row height from space, converted to pixels for the current
 * context.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.miralix.godog.R

class SpaceItem(private val space: Space) : BindableItem<SpaceBinding>(SpaceBinding::class), ClickableItem<Any> {
    override val layoutId: Int = R.id.is_space
    override var id: Long = System.identityHashCode(this).toLong()

    override fun areItemsTheSame(other: Any): Boolean {
        other as SpaceItem
        return space == other.space
    }

    override fun areContentsTheSame(other: Any): Boolean {
        other as SpaceItem
        return true
    }

    override fun SpaceBinding.bind() {
        // The cast means the root must already hold RecyclerView.LayoutParams when bind runs.
        root.layoutParams = (root.layoutParams as RecyclerView.LayoutParams).apply {
            height = space.toPixels(root.context)
        }
    }
}
