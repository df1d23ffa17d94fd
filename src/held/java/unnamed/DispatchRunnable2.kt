/*
 * Runs one of several deferred actions, picked by kind when run executes. It casts target, arg and
 * value to whatever that branch needs, and a wrong cast throws ClassCastException. The branches
 * set a typeface, pass a view to a bottom sheet behavior, deliver or buffer an activity result,
 * report a failed intent-sender launch, record a swipe direction, forward an intent, or post a
 * notification. The secondary constructors only reorder the same four values, and the trailing
 * Boolean is ignored.
 */
package unnamed

import android.app.Notification
import android.content.Intent
import android.content.IntentSender
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.work.impl.foreground.SystemForegroundService
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DispatchRunnable2(val target: Any?, val arg: Int, val value: Any?, val kind: Int) : Runnable {

    constructor(value: Any?, target: Any?, arg: Int, kind: Int) : this(target, arg, value, kind)

    constructor(target: Any?, value: Any?, arg: Int, kind: Int, dummy: Boolean) :
        this(target, arg, value, kind)

    override fun run() {
        val payload = value
        val code = arg
        val receiver = target

        when (kind) {
            0 -> {
                val typeface = receiver as Typeface
                payload as TextView
                payload.setTypeface(typeface, code)
            }
            1 -> {
                val ignored = BottomSheetBehavior.f0

                receiver as BottomSheetBehavior<*>

                receiver.K(payload as View, code, false)
            }
            // Looks up the key for the request code, and drops the result if the code is unknown.
            // If a callback is registered, the result goes to it only when the key was still
            // marked as launched, and it is never buffered. Without a callback, the result is
            // stored under the key in parsedPendingResults.
            2 -> {
                payload as ResultHolder

                val result = payload.value
                receiver as ComponentResultRegistry
                val requestCode = code
                val key = receiver.requestCodeToKey[requestCode]
                if (key != null) {
                    val entry = receiver.keyToCallback[key]
                    if (entry != null) {
                        val callback = entry.callback
                        if (callback != null) {
                            if (receiver.launchedKeys.remove(key)) {
                                callback.onActivityResult(result)
                            }

                            return
                        }
                    }

                    receiver.pendingResults.remove(key)
                    receiver.parsedPendingResults[key] = result
                }
            }
            // Reports the failed launch as result code 0, which is Activity.RESULT_CANCELED, with
            // the exception carried in the intent's extras.
            3 -> {
                payload as IntentSender.SendIntentException

                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload)
                val registry = receiver as ComponentResultRegistry
                registry.dispatchResult(code, 0, intent)
            }
            // Applies a swipe direction once the list is idle. A position of -1 is
            // RecyclerView.NO_POSITION, meaning the holder has left the adapter.
            4 -> {
                val helper = receiver as SwipeTouchHelper
                val recyclerView = helper.recyclerView
                if (recyclerView == null || !recyclerView.s) {
                    return
                }

                payload as SwipeAnimation
                if (payload.overridden) {
                    return
                }
                val viewHolder = payload.viewHolder
                if (viewHolder.absoluteAdapterPosition() == -1) {
                    return
                }
                val itemAnimator = recyclerView.itemAnimator
                if (itemAnimator != null && itemAnimator.isRunning()) {
                    // Reposting this same runnable reruns every check later, so the branch waits
                    // until animations finish.
                    recyclerView.post(this)
                    return
                }
                val animations = helper.recoverAnimations
                val size = animations.size

                // Retry later while any recover animation is still running
                for (i in 0 until size) {
                    if (!(animations[i] as SwipeAnimation).ended) {
                        recyclerView.post(this)
                        return
                    }
                }

                val callback = helper.callback
                callback as SwipeItemTouchCallback
                val position = viewHolder.bindingAdapterPosition()
                val itemId = viewHolder.itemId
                if (position == -1) {
                    return
                }
                // Stores code as the item's swipe direction. Repeating the stored direction
                // changes nothing, while a new direction resets directionsApplied to false.
                val directions = callback.swipeDirections
                if (directions.containsKey(itemId)) {
                    val direction = directions[itemId]
                    if (direction != null) {
                        if (direction == code) {
                            return
                        }
                    }
                }

                directions[itemId] = code
                callback.directionsApplied = false
            }
            5 -> {
                payload as ServiceIntentHandler

                receiver as Intent

                payload.handleIntent(receiver, code)
            }
            else -> {
                // Any other kind posts payload as a notification with code as its id.
                receiver as SystemForegroundService

                receiver.e.notify(code, payload as Notification)
            }
        }
    }
}
