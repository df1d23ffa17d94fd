/*
 * Item decoration that puts an 8 dp gap above every row of the statuses list except the first.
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

/** Keeps the rows of the statuses list apart. */
class StatusesListHandler : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) get no gap. The dp value is truncated to pixels, e.g.
        // density 2.75 gives 22 px and density 1.3125 gives 10 px.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = (8 * view.resources.displayMetrics.density).toInt()
    }
}
