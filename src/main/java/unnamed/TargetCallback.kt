package unnamed

import android.app.Activity

/**
 * What a paid state does to the target of the screen that waited for it; [kind] is the waiting
 * StateCollector's: 0 closes the discount screen, the others run the target, the action the screen
 * was given (ReminderDialog's, kind 5).
 */
class TargetCallback(val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> (target as Activity).finish()
            else -> (target as? () -> Any?)?.invoke()
        }
    }
}
