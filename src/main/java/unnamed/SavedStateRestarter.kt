/*
 * Supplies saved state to a SavedStateRegistry, either for an activity (kind 0) or as a set of
 * class names under a fixed key (kind 1).
 */
package unnamed

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class SavedStateRestarter private constructor(
    val kind: Int,
    val payload: Any
) : SavedStateRegistry.SavedStateProvider {
    /**
     * Starts with an empty set and registers itself at once, so saveState can be called from then
     * on.
     */
    constructor(registry: SavedStateRegistry) : this(1, mutableSetOf<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: AppCompatActivityBase) : this(0, activity)

    override fun saveState(): Bundle {
        return when (kind) {
            // The activity path returns a Bundle with nothing put in it.
            0 ->
                Bundle().apply {
                    val activity = payload as AppCompatActivityBase
                    activity.delegate.javaClass
                }
            else ->
                Bundle().apply {
                    val classesToRestore = payload as MutableSet<String>
                    // The set is copied into an ArrayList, so an empty set saves an empty list.
                    putStringArrayList("classes_to_restore", ArrayList(classesToRestore))
                }
        }
    }
}
