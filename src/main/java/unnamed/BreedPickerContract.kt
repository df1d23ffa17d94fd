package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.miralix.godog.activity.ChooseBreedActivity

/**
 * Opens the breed list (the input, when Parcelable, goes along under "KEY_INPUT") and gives back
 * what it chose: a BreedSelectedScreen whose breed is null for "none", or null when cancelled.
 */
class BreedPickerContract : ActivityResultContract<Any?, BreedSelectedScreen?>() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(context, ChooseBreedActivity::class.java).apply { if (input is Parcelable) putExtra("KEY_INPUT", input) }

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): BreedSelectedScreen? =
        intent?.getParcelableExtra("KEY_RESULT")
}
