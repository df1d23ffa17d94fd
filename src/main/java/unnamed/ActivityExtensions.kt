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
import android.view.ViewGroup
import com.miralix.godog.activity.CreateReminderActivity
import android.widget.EditText
import com.miralix.godog.R
import com.miralix.godog.activity.EnterDogNameActivity

/** The key Navigator starts HealthTopicActivity by. */
val HealthTopicActivity.Companion.resultLauncher get() = this

/** The reminder wizard's views, bound again from its content view (the activity's own binding is protected). */
val CreateReminderActivity.screenBinding: ActivityCreateReminderBinding
    get() = ActivityCreateReminderBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

/** The name typed on the name screen, read from its fragment since the activity keeps its copy private. */
val EnterDogNameActivity.enteredName: String?
    get() = supportFragmentManager.findFragmentById(R.id.container)
        ?.view?.findViewById<EditText>(R.id.fedn_et_dog_name)?.text?.toString()?.ifBlank { null }
