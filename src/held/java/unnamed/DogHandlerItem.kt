/*
 * Binds a DogHandlerModel to its row layout, showing the avatar, the name and the reading time.
 * The item id starts from itemIdOf(model), and the list can replace it through setItemId.
 */
package unnamed

import android.view.View
import com.miralix.godog.R

class DogHandlerItem(val model: DogHandlerModel) : BindableItem<DogHandlerItemBinding>(DogHandlerItemBinding::class) {

    /**
     * The root view id serves as the view type, so all rows of this kind share one view type.
     */
    override fun getViewType(): Int = R.id.iladh_root
    override fun getItemId(): Long = privateIndex
    override fun setItemId(index: Long) {
        privateIndex = index
    }

    var privateIndex = itemIdOf(model)

    override fun bindViewHolder(binding: DogHandlerItemBinding) {
        with(binding) {
            model.avatar?.let {
                iladhDogHandlerAvatar.visibility = View.VISIBLE
                iladhDogHandlerAvatar.setImageResource(it.resId)
            } ?: run { iladhDogHandlerAvatar.visibility = View.INVISIBLE }
            // A null name shows as empty text.
            iladhDogHandlerName.text = model.name ?: ""
            iladhTimeToRead.text = requireContext().getString(R.string.time_to_read, model.timeToRead.toString())
        }
    }

    /**
     * No cleanup is needed because bind overwrites every view it sets.
     */
    override fun unbindViewHolder(binding: DogHandlerItemBinding) {}
}
