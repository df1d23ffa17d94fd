/*
 * Routes taps on one child view of each list row to a shared action. FastAdapter calls onBind for
 * each view holder to get the view that will receive the click listener. On a tap it calls onClick
 * with the row's position. The hook then finds the sub-adapter that holds that position and passes
 * the view, that adapter, the item and the position to the action.
 */
package unnamed

import android.content.Intent
import android.os.ResultReceiver
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.miralix.godog.R
import com.miralix.godog.activity.BuyLessonsActivity
import com.miralix.godog.activity.LessonArticleActivity
import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.subcollection.LessonProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Hands taps on the unlock card's "more" text to [action]; rows without that text get no hook. */
class ClickHook(private val action: ClickAction) : ClickEventHook<GenericItem>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView.findViewById(R.id.textMore)

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
        // getAdapter returns null when no sub-adapter covers the position. The tap is then dropped
        // and the action is not called.
        action(v, fastAdapter.getAdapter(position) ?: return, item, position)
    }
}
