/*
 * Builds one row of the list that explains the lesson states: a progress circle drawn for the
 * row's state, then one text with the state's localized name over its meaning. createView builds
 * the row in code instead of inflating layoutRes, and bindView finds the two children by position
 * and fills them from state.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.view.CircularLessonProgressView

/** A row of the statuses explanation: the status's progress circle, its name and what it means. */
class LessonStateItem(val state: LessonProgress.State) : AbstractItem<LessonStateItem.Holder>() {
    /**
     * A string resource id serves as the view type, so every row of this kind shares one type and
     * can reuse another's view.
     */
    override val type: Int get() = R.string.statuses
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = LinearLayout(ctx).apply {
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        // Child order matters: bindView reads index 0 as the circle and index 1 as the text.
        addView(CircularLessonProgressView(ctx, null))
        addView(TextView(ctx).apply { setPadding(pad * 2, 0, 0, 0) })
    }

    override fun getViewHolder(v: View) = Holder(v as LinearLayout)

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder.row.getChildAt(0) as CircularLessonProgressView).setStatus(state, false)
        val context = holder.row.context
        // This when has no else branch, so it must name every state; a state added to
        // LessonProgress.State needs its own meaning text here.
        val meaning = context.getString(
            when (state) {
                LessonProgress.State.DEFAULT -> R.string.status_default_text
                LessonProgress.State.IN_PROGRESS -> R.string.status_in_progress_text
                LessonProgress.State.DONE -> R.string.status_done_text
                LessonProgress.State.SKILL -> R.string.status_skill_text
            }
        )
        (holder.row.getChildAt(1) as TextView).text = "${state.toLocalizedCharSequence(context)}\n$meaning"
    }

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)
}
