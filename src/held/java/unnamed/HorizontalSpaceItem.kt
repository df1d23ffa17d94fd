package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R

class HorizontalSpaceItem (
    space : Space
) : SelectableItem(SpaceHorizontalBinding::class), ClickableItem<Any> {
    @JvmField
    val space : SpaceSize = space
    override val viewType: Int = R.id.is_space_horizontal
    /**
     * Defaults to the identity hash until setItemId replaces it; identity hashes are not
     * guaranteed unique.
     */
    private var itemId: Long = System.identityHashCode(this).toLong()
    override fun getItemId(): Long = itemId
    override fun setItemId(itemId: Long) {
        this.itemId = itemId
    }


    /**
     * Items match on space size alone; the cast throws if other is another item type.
     */
    override fun areItemsTheSame(other: Any): Boolean = this.space == (other as HorizontalSpaceItem).space

    /**
     * Width depends only on space, so matched items never differ in content.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        other as HorizontalSpaceItem
        return true
    }

    override fun bind(viewBinding: ItemBinding) {
        val view: View = (viewBinding as SpaceHorizontalBinding).root
        val dynamicLP : RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Width is set on every bind because a recycled view may carry another item's width.
        dynamicLP.width = space.pixelSize(getContext())
        view.layoutParams = dynamicLP
    }

    override fun unbind(viewBinding: ItemBinding) {
    }
}
