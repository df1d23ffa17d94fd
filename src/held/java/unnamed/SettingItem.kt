package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.miralix.godog.R

internal class SettingItem(val model: SettingsItem) : ViewBindingItem<SettingViewHolder>(model.id, SettingViewHolder::class) {
    private val layoutId = R.layout.item_setting
    /**
     * Defaults to the type's ordinal, so reordering that enum changes item ids. setItemId can
     * override it.
     */
    private var itemId = model.type.ordinal.toLong()

    override fun getItemId() = this.itemId

    override fun getLayoutId() = this.layoutId

    override fun setItemId(itemId: Long) {
        this.itemId = itemId
    }

    /**
     * Bind only ever makes the arrow, value and icon visible and never hides them, so it relies on
     * unbind having reset them.
     */
    override fun bind(binding: SettingViewHolder) {
        binding.isTitle.text = model.type.label(context)
        model.value?.let { text ->
            binding.isArrow.isVisible = true
            binding.isValue.isVisible = true
            binding.isValue.text = text
        }
        model.iconRes?.let {
            binding.isIcon.setImageResource(it)
            binding.isIcon.isVisible = true
        }
    }

    /**
     * Clears the texts and hides the arrow and value so a recycled holder keeps nothing from its
     * previous setting.
     */
    override fun unbind(binding: SettingViewHolder) {
        binding.isTitle.text = null
        binding.isArrow.visibility = View.INVISIBLE
        binding.isValue.text = null
        binding.isValue.visibility = View.INVISIBLE
        binding.isIcon.setImageDrawable(null)
        binding.isIcon.clear()
    }
}
