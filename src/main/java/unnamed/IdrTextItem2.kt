/*
 * A list item that binds a dialog result's text into its view, with its id hashed from that
 * result.
 */
package unnamed

import com.miralix.godog.R

class IdrTextItem2(val model: DialogResult) :
    BindableItem<ItemDialogRemindBinding>(ItemDialogRemindBinding::class) {
    override val layoutId: Int
        get() = R.id.iod_text
    override var id: Long = IdHasher.hash(model)
    override fun ItemDialogRemindBinding.bind() {
        idrText.text = model.getText(root.context)
    }

    override fun ItemDialogRemindBinding.unbind() {}
}
