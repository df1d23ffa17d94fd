/*
 * Binds an ImageItem's drawable resource into the row's image view and clears that drawable again
 * when the row is unbound.
 */
package unnamed

import com.miralix.godog.R

class ImageItemModel(private val model: ImageItem) : BindableItem<ItemImageBinding>(
    ItemImageBinding::class
) {
    override val layoutId: Int = R.id.ilah_root

    override var itemId: Long = -1L

    override fun ItemImageBinding.bind() {
        ilahRoot.setImageResource(model.imageRes)
    }

    override fun ItemImageBinding.unbind() {
        ilahRoot.setImageDrawable(null)
    }
}
