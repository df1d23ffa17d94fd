/*
 * Logs a mapped event when a touch ends, then forwards every touch to the listener captured from
 * the host view at construction.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

internal class TutorialTouchListener(
    private val mapping: TouchMapping,
    rootView: View,
    hostView: View
) : View.OnTouchListener {

    private val hostViewRef: WeakReference<View?> = WeakReference(hostView)
    private val rootViewRef: WeakReference<View?> = WeakReference(rootView)
    private val originalTouchListener: View.OnTouchListener? = hostView.findExistingTouchListener()
    private val enabled: Boolean = true

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val rootView: View? = rootViewRef.get()
        val hostView: View? = hostViewRef.get()

        // Weak references may be cleared once the views are collected, and logging is then
        // skipped.
        if (rootView != null && hostView != null && motionEvent.action == MotionEvent.ACTION_UP) {
            MultiPurposeHelper.logMappedEvent(mapping, rootView, hostView)
        }

        // Without a captured listener, the touch reports as unhandled.
        return originalTouchListener?.onTouch(view, motionEvent) ?: false
    }
}
