package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.GenericItem
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.HealthTopicActivity
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import com.miralix.godog.data.entity.subcollection.LessonProgress
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Names ItemClickHandler's branches use for classes of this tree.
typealias ListItem = GenericItem
typealias ArticleListItem = ArticleItem
typealias HealthTopicListItem = HealthTopicItem
typealias ReminderRepetitionItem = RepetitionItem
typealias ReminderEditItem = IdrTextItem2
typealias SettingItemTwo = SettingsRecyclerView
typealias ScreenType = ScreenName
typealias CoroutineLaunch = Coroutines
typealias EntityStore = FirestoreRepository
typealias ValueState = MutableLiveData<Any?>

val ArticleItem.model get() = article
val RepetitionItem.model get() = repetition
val SettingsRecyclerView.model get() = item

/** A settings row of a third kind; its clicks go to the same handler as the others. */
interface SettingItemThree {
    val model: SettingsRow
}

/** Runs a settings row's action, as the settings list does on a click. */
fun SettingsFragment.onSettingsItemClick(item: SettingsItem) = item.handleSettingsItem()

/** The start input of a topic screen opened from the topics list. */
fun HealthTopicItemInput(healthTopicId: String) = HealthTopicInput(healthTopicId, "", ScreenName.healthScreen)

/** The key Navigator starts HealthTopicActivity by. */
val HealthTopicActivity.Companion.resultLauncher get() = this

/** The dog edit screen's own click handling, run as a coroutine. */
@Suppress("UNUSED_PARAMETER")
fun DogEditItemClickTask(
    activity: CurrentDogEditActivity, item: GenericItem, continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { activity.handleItemClick(item) }

/** Event parameters by kind: 0 a health article press (name, topic), 16 a lesson status pick. */
fun EventParams(kind: Int, first: Any?, second: Any?): (AnalyticsLogger) -> Any? = {
    if (kind == 16) {
        it.putText(EventParam.lessonStatus, first)
    } else {
        it.putText(EventParam.articlesName, first)
        if (second != null) it.putText(EventParam.articlesGroup, second)
    }
}

fun TopicEventParams(topicName: String, kind: Int): (AnalyticsLogger) -> Any? = {
    it.putText(EventParam.articlesGroup, topicName)
}

/** Saves a subcollection entity; [callback] hears when the write ends. */
fun FirestoreRepository.save(type: Class<*>, entity: BaseSubCollectionManagedEntity, sub: SubCollection, callback: (Task<Void>?) -> Unit) =
    saveSubCollectionEntity(type, entity, sub, callback)

/** A save whose end nothing waits for. */
@Suppress("UNUSED_PARAMETER")
fun EntityCallback(kind: Int): (Task<Void>?) -> Unit = {}

/** A lesson's status as a status picker row shows it. */
val LessonItem.state: LessonProgress.State get() = lesson.lessonProgress.stateEnum

/** The status picker of a lesson; the click handler saves the picked state into [lessonProgress]. */
abstract class LessonStatusDialog(val lessonProgress: LessonProgress) : BottomSheetDialogFragment()

/** A list picker sheet: a tapped row's model goes to [onSelected], then the sheet closes. */
abstract class PickerSheet<T>(val onSelected: (T) -> Unit) : BottomSheetDialogFragment()
typealias ReminderEditDialog = PickerSheet<DialogResult>
typealias ReminderRepetitionHolder = PickerSheet<ReminderOffset>

/** A breed picker sheet: the tapped breed goes into [selectedDayHolder]. */
abstract class ProgressDialogFragment : BottomSheetDialogFragment() {
    val selectedDayHolder = MutableLiveData<Any?>()
}

/** Moments after which the app may bring up a dialog of its own. */
enum class DialogTrigger { StatusTrigger }

/** The dialog, if any, that a trigger brings up: after a status change, the rate prompt when due. */
object TriggerDialogs {
    fun forTrigger(activity: BaseActivity, trigger: DialogTrigger): RateDialogLauncher? = when (trigger) {
        DialogTrigger.StatusTrigger -> RateDialog.createIfNeeded(activity, RateDialogSource.ChangesLessonStatus)
    }
}
