/*
 * List item that shows an ImageModel's image resource in the holder's ilaiImage view, with a fixed
 * layout id and no stable item id.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R

internal class IlaiImageItem(
    private val model: ImageModel
) : BindableItem<IlaiViewHolder>(IlaiViewHolder::class) {

    override val layoutId: Int = R.id.ilai_root

    override var itemId: Long = RecyclerView.NO_ID

    override fun IlaiViewHolder.bind() {
        ilaiImage.setImageResource(model.image.resourceId)
    }

    override fun IlaiViewHolder.unbind() {

    }

}
