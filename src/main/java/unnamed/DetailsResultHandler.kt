package unnamed

import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import com.miralix.godog.activity.ReminderDetailsActivity
import androidx.lifecycle.lifecycleScope

/**
 * Results of the screens opened from reminder details. Kind 1, the edit form: the edit is stored,
 * confirmed, and the screen is rebuilt with the updated reminder (ReminderUpdatedNotifier). Kind 0,
 * a new reminder made from this event: it is stored and appears in the health lists, and this
 * screen keeps showing the event.
 */
class DetailsResultHandler(private val activity: ReminderDetailsActivity, private val kind: Int) :
    ActivityResultCallback<Parcelable?> {
    override fun onActivityResult(result: Parcelable?) {
        if (kind == 0 && result is ReminderSavedResult) AppScope.launch(block = ReminderResultHandler(result, null))
        if (kind == 1 && result is ReminderEdit) activity.lifecycleScope.launch { ReminderUpdatedNotifier(result, activity).run() }
    }
}
