/*
 * Keeps the client-name table of Room's multi-instance invalidation service in step with its
 * remote callbacks by dropping a client once its process dies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.RemoteCallbackList
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.MultiInstanceInvalidationService

internal class InvalidationCallbackList(
    private val service: MultiInstanceInvalidationService,
) : RemoteCallbackList<IMultiInstanceInvalidationCallback>() {
    override fun onCallbackDied(callback: IMultiInstanceInvalidationCallback, cookie: Any) {
        // The cookie must be an Int; any other type fails at this cast.
        service.clientNames.remove(cookie as Int)
    }
}
