package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

// Launchers must be registered while the activity or fragment is constructed, so callers keep
// them in property initializers.

/** Registers activity-result launchers for an activity or fragment. */
object ActivityResults {
    /** A launcher that starts a plain intent. */
    fun register(caller: ActivityResultCaller, callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
        registerResultLauncher(caller, callback)

    fun <I, O> register(contract: ActivityResultContract<I, O>, caller: ActivityResultCaller, callback: ActivityResultCallback<in O>): ActivityResultLauncher<I> =
        registerResult(contract, caller, callback)

    /** [callback] gets only a returned result: a cancelled screen gives none. */
    fun <I, O> register(contract: ActivityResultContract<I, O?>, caller: ActivityResultCaller, callback: (O) -> Unit): ActivityResultLauncher<I> =
        registerResult(contract, caller) { if (it != null) callback(it) }
}

/** [callback] may take any supertype of the contract's result. */
fun <I, O> registerResult(contract: ActivityResultContract<I, O>, caller: ActivityResultCaller, callback: ActivityResultCallback<in O>): ActivityResultLauncher<I> =
    caller.registerForActivityResult(contract) { callback.onActivityResult(it) }

/** A launcher that starts a plain intent and hands its result to [callback]. */
fun registerResultLauncher(caller: ActivityResultCaller, callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
    caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
