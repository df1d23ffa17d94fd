/*
 * Base for FastAdapter rows whose whole view is one TextView built in code. createView asks
 * makeView for the TextView, then sets full width, wrapped height, 16dp padding and vertical
 * centring; getViewHolder wraps that same view in Holder.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.activity.WalkingDetailsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed

/** A plain list row whose view is built in code, so it needs no layout resource. */
abstract class TextRowItem : AbstractItem<TextRowItem.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Zero because createView below builds the view itself, so no layout is inflated.
     */
    override val layoutRes: Int get() = 0

    /** One view type per row class. */
    override val type: Int get() = javaClass.name.hashCode()

    /**
     * The cast holds because createView always returns the TextView that makeView made.
     */
    override fun getViewHolder(v: View) = Holder(v as TextView)

    override fun createView(ctx: Context, parent: ViewGroup?): View = makeView(ctx).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16dp converted to pixels: at density 2.0 this is 32px, and toInt drops any fraction, so
        // 16 × 1.33 = 21.28 becomes 21.
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Subclasses override this to return another kind of TextView, such as a CheckedTextView;
     * createView's layout settings still apply to it.
     */
    open fun makeView(ctx: Context): TextView = TextView(ctx)
}
