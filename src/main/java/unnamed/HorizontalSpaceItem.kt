/*
 * List item that draws a horizontal gap whose width comes from its SpaceSize, converted to pixels
 * on bind.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R

class HorizontalSpaceItem (
    space : SpaceSize
) : BindableItem<SpaceHorizontalBinding>(SpaceHorizontalBinding::class), ClickableItem<Any> {
    @JvmField
    val space : SpaceSize = space
    override val layoutId: Int = R.id.is_space_horizontal
    override var itemId: Long = System.identityHashCode(this).toLong()


    /**
     * Two items match when their sizes are equal; the cast throws if the other item is of another
     * type.
     */
    override fun areItemsTheSame(other: Any): Boolean = this.space == (other as HorizontalSpaceItem).space

    override fun areContentsTheSame(other: Any): Boolean {
        // Once the cast passes, contents always count as equal, because bind reads nothing but
        // space.
        other as HorizontalSpaceItem
        return true
    }

    override fun SpaceHorizontalBinding.bind() {
        val view: View = root
        val dynamicLP : RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
        dynamicLP.width = space.toPixels(view.context)
        view.layoutParams = dynamicLP
    }
}
