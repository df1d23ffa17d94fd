/*
 * A list row showing one breed name; with a null breed, bind returns early and leaves the text
 * unchanged.
 */
package unnamed

import com.miralix.godog.R

class BreedItem(
    private val breed: String?,
) : BindableItem<OtherBreedBinding>(OtherBreedBinding::class) {

    override val layoutId: Int get() = R.id.other_breeds_item_root

    override var id: Long = layoutId.toLong()

    override fun OtherBreedBinding.bind() {
        breed ?: return
        fedbBreed.text = breed
    }

}
