/*
 * Shows one SettingsRow in the item_setting layout; bind fills the title and reveals value, arrow
 * and icon only for non-null fields, and unbind clears them for reuse.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.miralix.godog.R

internal class SettingItem(val model: SettingsRow) : BindableItem<SettingViewHolder>(SettingViewHolder::class) {
    override val layoutId = R.layout.item_setting
    /**
     * Defaults to the type's ordinal, so reordering that enum changes item ids. The adapter can
     * override it.
     */
    override var itemId = model.type.ordinal.toLong()

    override fun SettingViewHolder.bind() {
        val binding = this
        binding.isTitle.text = model.type.label(root.context)
        // Bind only ever shows views, so it relies on unbind to hide ones left over from a
        // recycled row.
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

    override fun SettingViewHolder.unbind() {
        val binding = this
        binding.isTitle.text = null
        // INVISIBLE keeps the space; the icon below goes GONE.
        binding.isArrow.visibility = View.INVISIBLE
        binding.isValue.text = null
        binding.isValue.visibility = View.INVISIBLE
        binding.isIcon.setImageDrawable(null)
        binding.isIcon.isVisible = false
    }
}
