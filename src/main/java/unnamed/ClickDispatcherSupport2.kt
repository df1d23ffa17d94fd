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

/** The section rows of the lessons list: each starts one section. */
typealias SectionItem = SectionTitleItem

/**
 * Taps on the lessons list: an article row opens its article, a lesson its details (the paywall
 * when locked), the unlock card its pack's screen.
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
            // The unlock card opens its pack's own screen, with the section as listed.
            is PurchaseItem -> fragment.startActivity(
                Intent(fragment.requireContext(), BuyLessonsActivity::class.java)
                    .putExtra("KEY_SECTION_WITH_LESSONS", fragment.sections.filterIsInstance<Section>().first { it.productId == item.model.productId })
                    .putExtra("receiver", ResultReceiver(null))
            )
            // A locked lesson opens the paywall, not the lesson.
            is LessonItemModel -> if (item.model.lesson.isUnlocked) {
                fragment.startActivity(Intent(fragment.requireContext(), LessonDetailsActivity::class.java).putExtra("lesson", item.model.lesson))
            } else fragment.showSubscriptionScreen(OnboardingFlow.tapLockedPackage)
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
 * Loads the lessons list: joins the stored sections, lessons (server or cache per lessonsVersion),
 * the current dog's progress and the user's unlocks through invokeFunction and hands (sections,
 * no section progress) to TaggedObserver kind 3, again on every change. Only the lessons flag
 * unlocks every pack; a health subscription does not (as in User.isSectionUnlocked). [unused]
 * stands for the continuation the compiled form passed.
 */
fun LoadSectionsCoroutine(fragment: LessonsFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val observer = TaggedObserver(fragment, 3)
    fun data(source: LiveData<*>) = (source.value as? ResetSuccess)?.data as? List<*>
    val update = Observer<Any?> {
        val sections = data(DogDataManager.sectionsSource)?.filterIsInstance<Section>() ?: return@Observer
        val lessons = data(DogDataManager.lessonsVersionSource)?.filterIsInstance<Lesson>() ?: return@Observer
        val user = DogDataManager.userSource.value ?: return@Observer
        val progress = data(DogDataManager.lessonsProgressSource).orEmpty().filterIsInstance<LessonProgress>()
        fragment.lifecycleScope.launch {
            val joined = invokeFunction(sections, lessons.sortedBy { it.order }, progress, BillingManager.purchaseStateFlow.value.lessons, user)
            observer.onChanged(joined to emptyMap<Any, Any>())
        }
    }
    listOf(DogDataManager.sectionsSource, DogDataManager.lessonsVersionSource, DogDataManager.lessonsProgressSource, DogDataManager.userSource)
        .forEach { it.observe(fragment, update) }
}
