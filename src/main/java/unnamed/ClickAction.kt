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
