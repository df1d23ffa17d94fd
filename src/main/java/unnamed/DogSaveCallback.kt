package unnamed

import com.google.android.gms.tasks.Task
import com.miralix.godog.activity.CurrentDogEditActivity

/**
 * Told when the edited dog has been saved: a failed save shows its error on the edit screen.
 * [kind] is the decompiled lambda's branch; the edit screen passes 1.
 */
class DogSaveCallback(private val activity: CurrentDogEditActivity, private val kind: Int) : (Task<Void>?) -> Unit {
    override fun invoke(task: Task<Void>?) {
        val error = task?.exception ?: return
        DialogHelper.showErrorDialog(activity, error.localizedMessage)
    }
}
