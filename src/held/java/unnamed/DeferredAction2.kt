package unnamed

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.g
import java.io.File

// Several small actions in one class; op selects which one runs.
class DeferredAction2(val op: Int, val first: Any, val second: Any) : () -> Any {

    override operator fun invoke(): Any = when (op) {
        0 -> { // remove the listener and stop tracking once no listener is left
            val tracker = (first as TrackedController).tracker
            val listener = second as TrackerListener
            synchronized(tracker.lock) {
                // remove is false when the listener was never added, so tracking stops only when
                // this call empties the list, checked under the lock.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
            Unit
        }
        1 -> { // run the fragment transition back to its start
            // Level 2 is Log.VERBOSE, matching the Log.v call.
            if (Log.isLoggable("FragmentManager", 2)) {
                Log.v("FragmentManager", "Animating to start")
            }
            val outerClass = first as g
            val nestedAnimator = outerClass.f
            val forwardAnimator = outerClass.q
            nestedAnimator.post(forwardAnimator!!, CallableWrapper(21, first, second as ViewGroup))
            Unit
        }
        else -> { // file of the preferences data store with the given name
            val applicationContext = first as Context
            val name = (second as DataStoreName).name
            // For name "settings" this gives filesDir/datastore/settings.preferences_pb.
            val fileName = "$name.preferences_pb"
            // Uses the application context's files directory whichever Context was passed.
            File(applicationContext.applicationContext.filesDir, "datastore/$fileName")
        }
    }
}
