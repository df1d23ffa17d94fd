package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract

/**
 * Contract that starts [activityClass], passing a Parcelable input as "KEY_NEW_INSTANCE_INPUT"
 * and reading the Parcelable stored under "KEY_RESULT".
 */
abstract class ParcelableActivityContract<I, O>(
    private val activityClass: Class<*>
) : ActivityResultContract<I, O?>() {

    final override fun createIntent(context: Context, input: I): Intent {
        val intent = Intent(context, activityClass)
        // Non-Parcelable input is dropped silently, so the started activity finds no input.
        if (input is Parcelable) {
            intent.putExtra("KEY_NEW_INSTANCE_INPUT", input as Parcelable)
        }
        return intent
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    final override fun parseResult(resultCode: Int, intent: Intent?): O? {
        // A null intent or a missing extra gives null. resultCode is ignored, and the unchecked
        // cast fails only where the result is used.
        return intent?.getParcelableExtra<Parcelable>("KEY_RESULT") as O?
    }
}
