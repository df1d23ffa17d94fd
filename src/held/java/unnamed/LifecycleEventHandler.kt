/*
 * One lifecycle observer that does one of four jobs for a ComponentActivity, chosen by kind. Kind
 * 0 cleans up on destroy. Kind 1 cancels pending input on stop. Kind 2 makes sure the ViewModel
 * store exists and then unregisters itself. Any other kind links the back dispatcher to the
 * platform back-invoked dispatcher when the activity is created.
 */
package unnamed

import androidx.lifecycle.LifecycleEventObserver

import androidx.lifecycle.LifecycleOwner

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.window.OnBackInvokedDispatcher

class LifecycleEventHandler(
    private val owner: ComponentActivity,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: LifecycleEvent
    ) {
        when (kind) {
            0 -> {
                if (event == LifecycleEvent.ON_DESTROY) {
                    owner.mContextAwareHelper.context = null
                    // During a configuration change the store is kept, so ViewModels survive into
                    // the new activity instance.
                    if (!owner.isChangingConfigurations) {
                        owner.getViewModelStore().clear()
                    }

                    (owner.mReportFullyDrawnExecutor as DrawnReportExecutor).run {
                        val reportActivity: Activity = activity
                        reportActivity.window.decorView.removeCallbacks(this)
                        reportActivity.window.decorView.getViewTreeObserver().removeOnDrawListener(this)
                    }
                }
            }

            1 -> {
                if (event == LifecycleEvent.ON_STOP) {
                    val window: Window? = owner.getWindow()
                    val view: View? = window?.peekDecorView()
                    // A missing window or decor view skips the cancel instead of throwing.
                    view?.cancelPendingInputEvents()
                }
            }

            2 -> {
                // This runs on the first event of any type; removing the observer keeps later
                // events from reaching it.
                owner.ensureViewModelStore()
                owner.getLifecycle().removeObserver(this)
            }

            else -> {
                // OnBackInvokedDispatcher exists only from API 33, so older devices skip this
                // branch.
                if (event == LifecycleEvent.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    val backDispatcher = owner.mOnBackPressedDispatcher
                    val invoker: OnBackInvokedDispatcher =
                        BackInvokedHelper.getOnBackInvokedDispatcher(source as ComponentActivity)
                    backDispatcher.invokedDispatcher = invoker
                    // The new dispatcher's callback is set to match whether any back callbacks are
                    // enabled right now.
                    backDispatcher.updateBackInvokedCallbackState(backDispatcher.hasEnabledCallbacks)
                }
            }
        }
    }
}
