package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/** Top row of the walking details list: a short rounded bar marking the start of the steps. */
class IndicatorItem : AbstractItem<IndicatorItem.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override val type: Int get() = IndicatorItem::class.java.hashCode()

    // The row is built in code, so there is no layout to inflate.
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View {
        val dp = ctx.resources.displayMetrics.density
        val bar = View(ctx).apply {
            background = GradientDrawable().apply {
                cornerRadius = 2 * dp
                setColor(Color.LTGRAY)
            }
        }
        return FrameLayout(ctx).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (16 * dp).toInt())
            addView(bar, FrameLayout.LayoutParams((40 * dp).toInt(), (4 * dp).toInt(), Gravity.CENTER))
        }
    }

    override fun getViewHolder(v: View) = Holder(v)
}
