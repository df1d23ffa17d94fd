package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/** Row under an article with the buttons to the previous and the next article. */
class NavigationButtonsItem(private val state: NavButtonState) : AbstractItem<NavigationButtonsItem.Holder>() {
    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override val type: Int get() = NavigationButtonsItem::class.java.hashCode()

    // The row is built in code, so there is no layout to inflate.
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = LinearLayout(ctx).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewHolder(v: View) = Holder(v as LinearLayout)

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val row = holder.row
        row.removeAllViews()
        if (state.mode != NavigationMode.FORWARD) row.addView(button(row.context, "←", state.onBack))
        if (state.mode != NavigationMode.BACK) {
            val next = button(row.context, "${state.nextTitle ?: ""} →", state.onForward)
            row.addView(next, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun button(context: Context, label: CharSequence, action: (() -> Unit)?) =
        AppCompatButton(context).apply {
            text = label
            setOnClickListener { action?.invoke() }
        }
}
