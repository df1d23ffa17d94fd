package unnamed

import com.miralix.godog.R

class ImageItemModel(private val model: ImageItem) : BindableItem(
    ItemImageBinding::class
) {
    override val layoutId: Int = R.id.ilah_root

    /**
     * -1 marks an id that has not yet been assigned through setItemId.
     */
    private var itemId: Long = -1L

    override fun getItemId(): Long = itemId

    override fun setItemId(itemId: Long) {
        this.itemId = itemId
    }

    override fun bind(viewBinding: ViewBinding) {
        val binding = viewBinding as ItemImageBinding
        binding.ilahRoot.setImageResource(model.imageRes)
    }

    override fun unbind(viewBinding: ViewBinding) {
        val binding = viewBinding as ItemImageBinding
        // Clearing the drawable keeps a recycled view from showing the previous item's image.
        binding.ilahRoot.setImageDrawable(null)
    }
}
