/*
 * Gives alternative names to list item, screen, coroutine and repository types, and adds a model
 * property to SettingsRecyclerView. Each alias is the same type as its target, so values pass
 * between the two names with no conversion.
 */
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

// Names ItemClickHandler's branches use for the app's list items and screens.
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

/**
 * model reads item each time it is accessed, so it reflects whatever item holds at that moment.
 */
val SettingsRecyclerView.model get() = item
