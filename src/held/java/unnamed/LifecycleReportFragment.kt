/*
 * Fragment that turns its host activity's lifecycle callbacks into LifecycleEvents. Below API 29
 * each callback forwards its event to ActivityLifecycleHelper.dispatch. On start and resume it
 * also updates the ProcessLifecycleTracker reached through lifecycleRegistry, and onDestroy clears
 * that holder.
 */
package unnamed

import android.app.Fragment
import android.os.Build
import android.os.Bundle

internal class LifecycleReportFragment : Fragment() {

    internal var lifecycleRegistry: LifecycleHolder? = null

    fun dispatchLifecycle(event: LifecycleEvent) {
        // From API 29 on, no event is forwarded from here.
        if (Build.VERSION.SDK_INT < 29) {
            ActivityLifecycleHelper.dispatch(activity, event)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatchLifecycle(LifecycleEvent.ON_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchLifecycle(LifecycleEvent.ON_DESTROY)
        // Cleared after ON_DESTROY is sent, so later start or resume callbacks skip the tracker
        // updates.
        lifecycleRegistry = null
    }

    override fun onPause() {
        super.onPause()
        dispatchLifecycle(LifecycleEvent.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if registry is not a ProcessLifecycleTracker.
        lifecycleRegistry?.let { (it.registry as ProcessLifecycleTracker).markResumed() }
        dispatchLifecycle(LifecycleEvent.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        val holder = lifecycleRegistry
        if (holder != null) {
            // This class only ever increments startedCounter; nothing here decrements it.
            val tracker = holder.registry as ProcessLifecycleTracker
            // Report ON_START again on the first start after a stop was sent
            if (++tracker.startedCounter == 1 && tracker.stopSent) {
                tracker.registry.handleLifecycleEvent(LifecycleEvent.ON_START)
                tracker.stopSent = false
            }
        }
        dispatchLifecycle(LifecycleEvent.ON_START)
    }

    override fun onStop() {
        super.onStop()
        dispatchLifecycle(LifecycleEvent.ON_STOP)
    }
}
