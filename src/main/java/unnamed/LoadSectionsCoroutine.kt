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
