package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.miralix.godog.activity.ReminderActivity

/**
 * Starts [target] with the input under KEY_NEW_INSTANCE_INPUT, where ArgumentsHolder screens read
 * it, and returns the Parcelable the screen left under KEY_RESULT, or null when it was cancelled.
 * Without a target it opens the reminder form, the screen that edits an existing reminder.
 */
class ActivityContract(private val target: Class<*> = ReminderActivity::class.java) :
    ActivityResultContract<Parcelable?, Parcelable?>() {

    override fun createIntent(context: Context, input: Parcelable?): Intent =
        Intent(context, target).putExtra(KEY_INPUT, input)

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): Parcelable? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(KEY_RESULT) else null

    companion object {
        const val KEY_INPUT = "KEY_NEW_INSTANCE_INPUT"
        const val KEY_RESULT = "KEY_RESULT"
    }
}
