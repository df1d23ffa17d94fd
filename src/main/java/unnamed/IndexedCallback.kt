package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callback of the reminder form's plain-intent launcher. The screens it starts (the paywall)
 * report back through their own stores, so the returned result needs no handling here.
 */
class IndexedCallback(val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = Unit
}
