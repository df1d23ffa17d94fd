package unnamed

import com.miralix.godog.R

class TitleItem(
    itemId: Long,
    model: String
) : BindableItem<TitleBinding>(TitleBinding::class) {

    /**
     * Kept as a CharSequence so bindView can assign it straight to the title view.
     */
    private val title: CharSequence = model

    override var itemId: Long = itemId
    override fun getViewId(): Int {
        return R.id.iht_title
    }

    override fun bindView(holder: TitleBinding) {
        holder.ihtTitle.text = title
    }

    override fun unbindView(holder: TitleBinding) {
    }

}
