package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Launchers under the name other screens use. */
object LauncherFactory {
    /** Asks for one runtime permission; [callback] gets whether it was granted. */
    fun create(caller: ActivityResultCaller, callback: (Any?) -> Any?): ActivityResultLauncher<String> =
        caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { callback(it) }

    fun <I, O> create(contract: ActivityResultContract<I, O>, caller: ActivityResultCaller, callback: ActivityResultCallback<in O>): ActivityResultLauncher<I> =
        registerResult(contract, caller, callback)
}
