package unnamed

import com.miralix.godog.R

class BreedItem(
    private val breed: String?,
) : BindableItem<OtherBreedBinding>(OtherBreedBinding::class) {

    override fun getViewId() = R.id.other_breeds_item_root

    /**
     * Every BreedItem gets the same id, taken from the root view id.
     */
    override var itemId: Long = getViewId().toLong()

    override fun bindView(holder: OtherBreedBinding) {
        // A null breed leaves the previous text untouched.
        breed ?: return
        holder.fedbBreed.text = breed
    }

    override fun unbindView(holder: OtherBreedBinding) {
    }

}
