package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.ModelAbstractItem

/** Row of the language list: the language's own name, checked while it is the selection. */
class LanguageItem(language: Language) : ModelAbstractItem<Language, LanguageItem.Holder>(language) {
    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    val language: Language? get() = model

    override val type: Int get() = LanguageItem::class.java.hashCode()

    // The row is built in code, so there is no layout to inflate.
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = CheckedTextView(ctx).apply {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        textSize = 17f
        setCheckMarkDrawable(android.R.drawable.checkbox_on_background)
        // Each row gets its own copy of the mark, so hiding one row's mark leaves the others.
        checkMarkDrawable?.mutate()
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewHolder(v: View) = Holder(v as CheckedTextView)

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val locale = model.locale
        holder.text.text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        holder.text.isChecked = isSelected
        // Only the checked row shows its mark.
        holder.text.checkMarkDrawable?.alpha = if (isSelected) 255 else 0
    }
}
