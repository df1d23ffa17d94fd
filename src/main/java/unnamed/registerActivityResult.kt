package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers [contract] on [activity] (before it starts); the callback also gets the activity, for
 * handlers written outside it.
 */
fun <I, O> registerActivityResult(
    contract: ActivityResultContract<I, O>,
    activity: ComponentActivity,
    callback: (O, ComponentActivity) -> Unit
): ActivityResultLauncher<I> = activity.registerForActivityResult(contract) { callback(it, activity) }
