package unnamed

import com.miralix.godog.R

class IhsTitleItem(val title: String) : BindableItem<IhsRowBinding>(IhsRowBinding::class) {

    override fun getLayoutId(): Int = R.id.ihs_root

    /**
     * The default id is derived from the title, so equal titles share an id unless setItemId
     * replaces it.
     */
    private var itemId: Long = IdHasher.hash(title)

    override fun getItemId(): Long = itemId

    override fun setItemId(itemId: Long) {
        this.itemId = itemId
    }

    override fun bindView(viewBinding: IhsRowBinding) {
        viewBinding.ihsTitle.text = title
    }

    override fun unbindView(viewBinding: IhsRowBinding) {
        viewBinding.ihsTitle.text = null
    }
}
