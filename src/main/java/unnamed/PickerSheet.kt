/*
 * A bottom sheet fragment base that carries the callback for the value a subclass picks, with two
 * aliases that set the value type.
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

/** A list picker sheet: a tapped row's model goes to [onSelected], then the sheet closes. */
abstract class PickerSheet<T>(val onSelected: (T) -> Unit) : BottomSheetDialogFragment()
/**
 * Same class as PickerSheet; here onSelected receives a DialogResult.
 */
typealias ReminderEditDialog = PickerSheet<DialogResult>
/**
 * Here onSelected receives a ReminderOffset.
 */
typealias ReminderRepetitionHolder = PickerSheet<ReminderOffset>
