/*
 * Handles two buttons on the dog edit screen by mode: mode 0 logs an analytics event and opens
 * editLauncher with no input, and any other mode shows a yes/cancel dialog about deleting the dog
 * profile whose confirm action is DispatchingFunction0(activity, 4).
 */
package unnamed

import android.view.View
import com.miralix.godog.R
import com.miralix.godog.activity.CurrentDogEditActivity

class DogEditClickListener(val activity: CurrentDogEditActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) { val mode = mode
        val activity = activity
        when (mode) { 0 -> {
            AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileUpdateAvatarPressed)
            activity.editLauncher.launch(null) } else -> {
            val message = activity.getString(R.string.are_you_sure_want_to_delete_dog_profile)
            val confirmText = activity.getString(R.string.yes)
            val cancelText = activity.getString(R.string.cancel)
            ConfirmDialog(activity, null, message, confirmText, cancelText, DispatchingFunction0(activity, 4), null).show()  } }
    }
}
