package unnamed

import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.data.entity.Reminder

/**
 * Results of the screens opened from reminder details. Kind 1, the edit form: an updated reminder
 * replaces the shown one and the screen is rebuilt with it. Kind 0, a new reminder made from this
 * event: it is stored and appears in the health lists, and this screen keeps showing the event.
 */
class DetailsResultHandler(private val activity: ReminderDetailsActivity, private val kind: Int) :
    ActivityResultCallback<Parcelable?> {
    override fun onActivityResult(result: Parcelable?) {
        if (kind == 0 && result is ReminderSavedResult) AppScope.launch(block = ReminderResultHandler(result, null))
        if (kind == 1 && result is Reminder) {
            activity.intent.putExtra(ActivityContract.KEY_INPUT, result)
            activity.recreate()
        }
    }
}
