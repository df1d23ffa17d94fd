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

/** Moments after which the app may bring up a dialog of its own. */
enum class DialogTrigger { StatusTrigger }
