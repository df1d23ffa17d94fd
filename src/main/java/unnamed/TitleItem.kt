/*
 * A list row showing a fixed title under the given item ID; unbind does nothing, so the view keeps
 * its text.
 */
package unnamed

import com.miralix.godog.R

class TitleItem(
    itemId: Long,
    model: String
) : BindableItem<TitleBinding>(TitleBinding::class) {

    private val title: CharSequence = model

    override var itemId: Long = itemId
    override val viewId: Int
        get() = R.id.iht_title

    override fun TitleBinding.bind() {
        ihtTitle.text = title
    }

    override fun TitleBinding.unbind() {
    }

}
