/*
 * Shows one chip per model option inside a flow helper and removes the chips again on unbind. bind
 * inflates a view per option, numbers its text when the model asks for it, adds it to the root and
 * registers it with the flow. unbind removes every view the flow references and empties the flow's
 * id list, so the next bind starts clean. itemId is -1 until setItemId is called.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.miralix.godog.R

class ChipListAdapter(
    val model: OptionListModel
) : ViewBindingListItem<OptionListBinding>(OptionListBinding::class) {
    val rootId: Int = R.id.ilact_root
    private var itemId: Long = -1L

    override fun getItemId(): Long = itemId

    override fun getLayoutId(): Int = rootId

    override fun setItemId(itemId: Long) {
        this.itemId = itemId
    }

    override fun bind(viewBinding: ViewBinding) {
        (viewBinding as OptionListBinding).run {
            for ((index, option) in model.options.withIndex()) {
                val optionViewBinding = OptionItemBinding.inflate(LayoutInflater.from(requireContext()), ilactRoot, false)

                val container = optionViewBinding.root
                // Each chip gets a fresh id because the flow tracks its views by id.
                container.id = View.generateViewId()
                container.setOnClickListener(OptionClickListener(6, this@ChipListAdapter, option))

                // Numbering starts at 1: the first option reads "1. " followed by its title.
                optionViewBinding.textView.text = if (model.isNumbered) {
                    "${index + 1}. ${option.title}"
                } else {
                    option.title
                }

                root.addView(container, 0, -2)

                ilactFlow.addView(container)
            }
        }
    }

    override fun unbind(viewBinding: ViewBinding) {
        (viewBinding as OptionListBinding).run {
            for (referencedId in ilactFlow.referencedIds) {
                ilactRoot.removeView(ilactRoot.getViewById(referencedId))
            }
            ilactFlow.setReferencedIds(IntArray(0))
        }
    }
}
