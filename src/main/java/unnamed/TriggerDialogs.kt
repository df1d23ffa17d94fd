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

/** The dialog, if any, that a trigger brings up: after a status change, the rate prompt when due. */
object TriggerDialogs {
    fun forTrigger(activity: BaseActivity, trigger: DialogTrigger): RateDialogLauncher? = when (trigger) {
        DialogTrigger.StatusTrigger -> RateDialog.createIfNeeded(activity, RateDialogSource.ChangesLessonStatus)
    }
}
