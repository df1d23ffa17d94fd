/*
 * A Bundle-backed SavedStateProperty whose getValue falls back to default when the stored value is
 * null, so it never returns null.
 */
package unnamed

import android.os.Bundle

class BundleDefaultProperty<T : Any>(
    savable: Bundle,
    @JvmField val `default`: T,
    onSaveInstanceState: (Any?) -> Any?,
    onRestoreInstanceState: (Any?) -> Any?
): SavedStateProperty<T>(
    savable, null, onSaveInstanceState, onRestoreInstanceState
) {
    override fun getValue(property: BaseAction, thisRef: Any?) =
        super.getValue(property, thisRef) ?: `default`
}
