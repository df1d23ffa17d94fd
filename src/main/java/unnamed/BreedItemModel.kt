/*
 * Binds one row of a breed list, with the breed name as the title and a check mark shown only when
 * the item is checked.
 */
package unnamed

import android.view.View
import com.miralix.godog.R

class BreedItemModel(
    val model: BreedItemData,
) : BindableItem<BreedItemBinding>(BreedItemBinding::class) {
    override var id: Long = model.breed.documentId.hashCode().toLong()
    override val layoutId: Int = R.id.breed_item_root

    override fun BreedItemBinding.bind() {
        if (model.isChecked) {
            checked.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, still reserves the mark's layout space.
            checked.visibility = View.INVISIBLE
        }
        title.text = model.breed.name.toString()
    }

    override fun BreedItemBinding.unbind() {
    }
}
