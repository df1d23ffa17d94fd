package unnamed

import com.miralix.godog.R

class IdrTextItem2(val model: DialogResult) :
    SelectableItem<ItemDialogRemindBinding>(ItemDialogRemindBinding::class) {
    override val layoutId: Int
        get() = R.id.iod_text
    /**
     * Derived from the model, so the same DialogResult maps to the same identifier.
     */
    override var identifier: Long = IdHasher.hash(model)
    override fun bindView(binding: ItemDialogRemindBinding) {
        binding.idrText.text = model.getText(requireContext())
    }

    /**
     * Binding holds nothing that needs releasing.
     */
    override fun unbindView(holder: ItemDialogRemindBinding) {}
}
