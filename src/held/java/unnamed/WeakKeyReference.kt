/*
 * Weakly holds a ReferenceTarget while keeping key strongly reachable.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakKeyReference(referent: ReferenceTarget, @JvmField val key: Any?) :
    WeakReference<ReferenceTarget>(referent)
