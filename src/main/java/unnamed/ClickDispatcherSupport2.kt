package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.miralix.godog.R
import com.miralix.godog.activity.LessonArticleActivity
import com.miralix.godog.view.walking.edit.SetWalkingDurationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The section rows of the lessons list: each starts one section. */
typealias SectionItem = SectionTitleItem

/**
 * Taps on the lessons list: an article row opens its article, the unlock card opens the paywall.
 * [kind] 0 is the list's item click, 1 the unlock-button hook; both act the same.
 */
class ClickAction(private val fragment: LessonsFragment, val kind: Int) :
    (View?, IAdapter<GenericItem>, GenericItem, Int) -> Boolean {
    override fun invoke(v: View?, adapter: IAdapter<GenericItem>, item: GenericItem, position: Int): Boolean {
        when (item) {
            is LessonArticleItem -> fragment.startActivity(
                Intent(fragment.requireContext(), LessonArticleActivity::class.java).putExtra(
                    ActivityContract.KEY_INPUT,
                    LessonScreenArgs(item.model.article.id, item.model.articlesIds, ScreenName.screenLessons)
                )
            )
            is PurchaseItem -> fragment.showSubscriptionScreen(OnboardingFlow.tapLockedPackage)
            else -> return false
        }
        return true
    }
}

/** Hands taps on the unlock card's "more" text to [action]; rows without that text get no hook. */
class ClickHook(private val action: ClickAction) : ClickEventHook<GenericItem>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView.findViewById(R.id.textMore)

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
        action(v, fastAdapter.getAdapter(position) ?: return, item, position)
    }
}

/** Starts [block] in this fragment's lifecycle scope. */
fun BaseFragment.launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

/**
 * Loads the lessons list: once sections have loaded, hands (sections, progress by section) to
 * TaggedObserver kind 3 (progress only if it loaded as a map, else empty), again on every change. [unused] stands for the
 * continuation the compiled form passed.
 */
fun LoadSectionsCoroutine(fragment: LessonsFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val sections = DogDataManager.sectionsSource
    val progress = DogDataManager.progressSource
    val observer = TaggedObserver(fragment, 3)
    val update = Observer<ResetResult> {
        val list = (sections.value as? ResetSuccess)?.data as? List<*> ?: return@Observer
        observer.onChanged(list to ((progress.value as? ResetSuccess)?.data as? Map<*, *> ?: emptyMap<Any, Any>()))
    }
    sections.observe(fragment, update)
    progress.observe(fragment, update)
}

/** Applies a picked [TimeOfDay] as the walk duration of [target], in seconds, and reports it. */
class SwitchedLambda(private val target: SetWalkingDurationView, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val time = value as? TimeOfDay ?: return
        target.duration = time.hour * 3600L + time.minute * 60L + time.second
        target.onChangeWalkingDuration?.invoke(target.duration)
    }
}
