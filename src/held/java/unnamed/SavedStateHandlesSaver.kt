/*
 * Saves and restores the state bundles of saved-state handles held by a lazily obtained view
 * model. restoreState runs only once until saveState clears its flag. It layers the registry's
 * consumed bundle over any earlier restored bundle, then reads the lazy value so the view model
 * exists. saveState starts from the restored bundle and adds each handle's own bundle under its
 * key, replacing the restored entry for that key.
 */
package unnamed

import android.os.Bundle

class SavedStateHandlesSaver(
    savedStateRegistry: StateRegistry,
    viewModelStoreOwner: StoreOwner
) : StateProvider {

    val registry: StateRegistry = savedStateRegistry
    var restoredState: Bundle? = null
    val lazyState = LazyFactory.create(OwnerFunction(viewModelStoreOwner, 5))
    var restored = false

    override fun saveState(): Bundle {
        val savedState = Bundle()
        val restored = restoredState
        if (restored != null) {
            savedState.putAll(restored)
        }
        for (entry in (this.lazyState.value as HandlesViewModel).handles) {
            val s = entry.key
            val handle = entry.value as StateBag
            val keyedSavedState = handle.provider.saveState()
            // Handles that return the shared Bundle.EMPTY are left out of the saved bundle.
            if (keyedSavedState == Bundle.EMPTY) continue
            savedState.putBundle(s, keyedSavedState)
        }
        this.restored = false
        return savedState
    }

    fun restoreState() {
        if (restored) return
        val savedState = registry.consume("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val mergedSavedState = Bundle()
        val restored = restoredState
        if (restored != null) {
            mergedSavedState.putAll(restored)
        }
        if (savedState != null) {
            mergedSavedState.putAll(savedState)
        }
        restoredState = mergedSavedState
        this.restored = true
        // reading the value initializes the lazy view model
        val handlesViewModel = this.lazyState.value as HandlesViewModel
    }
}
