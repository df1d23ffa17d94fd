/*
 * Click action for a ReminderHealthFragment. Kind 0 opens reminder creation or the subscription
 * screen; any other kind opens HealthActivity.
 */
package unnamed

import android.content.Intent
import com.miralix.godog.activity.HealthActivity
import com.miralix.godog.activity.SubscriptionActivity

class HealthNavigationAction(
    private val fragment: ReminderHealthFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val reminders = SectionType.REMINDERS
                val sectionType = reminders
                // Only when the reminders section is available does it launch creation. Otherwise
                // the user goes to the subscription screen, tagged with the add-reminder source
                // and the health screen name.
                if (SectionAccess.isAvailable(sectionType)) {
                    fragment.createReminderLauncher.launch(ReminderInput(reminders, ScreenName.healthScreen), null)
                } else {
                    val fragment = fragment
                    val hostActivity = fragment.activity
                    val source = OnboardingFlow.addReminderFromEventDetails
                    fragment.startActivity(
                        SubscriptionActivity.createSubscriptionIntent(hostActivity!! as BaseActivity, source, ScreenName.healthScreen),
                    )
                }
            }
            else -> {
                val healthFragment = fragment
                healthFragment.startActivity(Intent(healthFragment.requireActivity(), HealthActivity::class.java))
            }
        }
    }
}
