/*
 * List row showing one title. Its itemId is a hash of the title, so rows with equal titles share
 * an id.
 */
package unnamed

import com.miralix.godog.R

class IhsTitleItem(val title: String) : BindableItem<IhsRowBinding>(IhsRowBinding::class) {

    override val layoutId: Int = R.id.ihs_root

    override var itemId: Long = IdHasher.hash(title)

    override fun IhsRowBinding.bind() {
        ihsTitle.text = title
    }

    override fun IhsRowBinding.unbind() {
        ihsTitle.text = null
    }
}
