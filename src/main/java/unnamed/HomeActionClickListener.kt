/*
 * Routes taps on the home walking widget's controls, where an integer kind fixed at construction
 * picks the action. Most kinds open an activity through AppUtils.startFragment with the fragment
 * as host. Two kinds start ProfileToggleTask in the fragment's lifecycle, one shows an info
 * dialog, and any other kind logs analytics and then opens the walking section.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.WalkingSectionActivity

class HomeActionClickListener(
    val fragment: WalkingWidgetFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val intent = Intent(context, CreateDogActivity::class.java)
                // The new-dog flow is passed as an extra, so CreateDogActivity gets profileNewDog
                // rather than another flow.
                intent.putExtra("DOG_FLOW", DogFlow.profileNewDog)
                AppUtils.startFragment(fragment, intent)
            }
            1 -> AppUtils.startFragment(fragment, Intent(fragment.requireContext(), CurrentDogEditActivity::class.java))
            // Kinds 2 and 3 differ only in the boolean passed to ProfileToggleTask.
            2 -> CoroutineLaunch.launchInLifecycle(fragment, ProfileToggleTask(true, null))
            3 -> CoroutineLaunch.launchInLifecycle(fragment, ProfileToggleTask(false, null))
            4 -> AppUtils.startFragment(fragment, Intent(fragment.requireContext(), WalkingSectionActivity::class.java))
            5 -> {
                val dialog = HomeInfoDialog()
                // The dialog is attached to the fragment's child manager, tagged with its class's
                // simple name.
                dialog.show(fragment.childFragmentManager, HomeInfoDialog::class.java.simpleName)
            }
            else -> {
                // This fallback opens the same screen as kind 4 but also logs walkingWidgetPressed
                // first.
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingWidgetPressed)
                AppUtils.startFragment(fragment, Intent(fragment.requireContext(), WalkingSectionActivity::class.java))
            }
        }
    }
}
