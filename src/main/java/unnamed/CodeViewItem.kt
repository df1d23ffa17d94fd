/*
 * Base for FastAdapter rows whose views are made in code. Subclasses supply makeView, and
 * createView makes sure the result has RecyclerView layout params before getViewHolder wraps it in
 * the plain Holder.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.data.entity.Section

/** A lessons-list row whose view is built in code, since none of these rows has a layout. */
abstract class CodeViewItem : AbstractItem<CodeViewItem.Holder>() {
    /**
     * Zero stands for no layout resource; the view is built by the overridden createView instead.
     */
    override val layoutRes: Int get() = 0

    abstract fun makeView(ctx: Context): View

    override fun createView(ctx: Context, parent: ViewGroup?): View = makeView(ctx).apply {
        // Params already set by makeView are kept. A view without any gets the list's full width
        // and its content's height.
        if (layoutParams == null) layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewHolder(v: View) = Holder(v)

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
