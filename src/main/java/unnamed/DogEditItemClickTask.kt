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

/** The dog edit screen's own click handling, run as a coroutine. */
@Suppress("UNUSED_PARAMETER")
fun DogEditItemClickTask(
    activity: CurrentDogEditActivity, item: GenericItem, continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { activity.handleItemClick(item) }
