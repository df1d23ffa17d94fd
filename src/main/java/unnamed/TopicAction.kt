package unnamed

import com.miralix.godog.activity.HealthTopicActivity
import kotlinx.coroutines.launch

/**
 * Actions of a health topic screen. Kind 0, its "add reminder" buttons: opens the reminder wizard
 * through the screen's result launcher, or the paywall while reminders are locked. Kind 1, the
 * wizard's result: a saved reminder is stored and confirmed with the "reminder added" dialog.
 */
class TopicAction(private val activity: HealthTopicActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            if (SectionAccess.isAvailable(SectionType.REMINDERS)) {
                activity.resultLauncher.launch(ReminderInput(SectionType.REMINDERS, ScreenName.healthScreen))
            } else {
                activity.startActivity(
                    ConfigProviderHolder.createSubscriptionIntent(activity, OnboardingFlow.addReminderFromEventDetails, ScreenName.healthScreen)
                )
            }
        } else if (value is ReminderSavedResult) {
            AppScope.launch(block = ReminderResultHandler(value, null))
            ReminderDialogs.createdDialog(activity, value.input.reminder.category())
        }
    }
}
