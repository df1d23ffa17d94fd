package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.HealthTopicActivity
import com.miralix.godog.activity.SubscriptionActivity

/**
 * Actions of a health topic screen. Kind 0, its "add reminder" buttons: opens the reminder editor,
 * or the paywall while reminders are locked. Kind 1, the editor's result: confirms a saved reminder.
 */
class TopicAction(private val activity: HealthTopicActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val intent = if (SectionAccess.isAvailable(SectionType.REMINDERS)) {
                Intent(activity, CreateReminderActivity::class.java)
                    .putExtra("KEY_NEW_INSTANCE_INPUT", ReminderInput(SectionType.REMINDERS, ScreenName.healthScreen))
            } else {
                ConfigProviderHolder.createSubscriptionIntent(activity, OnboardingFlow.addReminderFromEventDetails, ScreenName.healthScreen)
            }
            activity.startActivity(intent)
        } else if ((value as? ActivityResult)?.resultCode == Activity.RESULT_OK) {
            ReminderAddedHelper.showReminderAddedMessage(activity)
        }
    }
}
