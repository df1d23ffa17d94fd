/*
 * Ends the lessons list with a centered stay-tuned text, built in code by makeView and padded 24
 * dp above and below.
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

/** The note closing the lessons list that more lessons are on their way. */
class LessonsFooterItem : CodeViewItem() {
    /**
     * A view id resource serves as the item type, keeping this row's view type apart from the
     * list's other rows.
     */
    override val type: Int get() = R.id.lessons_footer

    override fun makeView(ctx: Context): View = TextView(ctx).apply {
        gravity = Gravity.CENTER
        setText(R.string.stay_tuned)
        val pad = ctx.dpToPx(24)
        setPadding(0, pad, 0, pad)
    }
}
