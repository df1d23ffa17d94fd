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

/** A thin line between two article rows, with [above] and [below] gaps around it. */
class DividerItem(private val above: SpaceSize, private val below: SpaceSize) : CodeViewItem() {
    override val type: Int get() = R.id.lessons_divider

    override fun makeView(ctx: Context): View = View(ctx).apply {
        setBackgroundColor(ContextCompat.getColor(ctx, R.color.greyVioletE))
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ctx.dpToPx(1)).apply {
            topMargin = above.toPixels(ctx)
            bottomMargin = below.toPixels(ctx)
        }
    }
}

/** The breed list's gap between two rows: the same thin line, with [space] above and below. */
@Suppress("UNUSED_PARAMETER")
fun SpacerItem(space: SpaceSize, label: CharSequence?, colorRes: Int, lineDp: Int): GenericItem = DividerItem(space, space)
