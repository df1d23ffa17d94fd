package unnamed

import androidx.activity.result.ActivityResultCallback
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.activity.SubscriptionActivity
import kotlinx.coroutines.launch

/**
 * Health article actions. Kind 1, the add buttons: opens the reminder wizard through the screen's
 * result launcher, or the paywall when reminders are not unlocked. Kind 2, articles loaded: lets
 * the postponed enter transition run. Kind 0, the wizard's result: a saved reminder is stored and
 * confirmed with the "reminder added" dialog.
 */
class ActivityAction(private val activity: HealthArticleDetailsActivity, private val kind: Int) :
    (Any?) -> Unit, ActivityResultCallback<Any?> {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> if (SectionAccess.isAvailable(SectionType.REMINDERS)) {
                activity.resultLauncher.launch(ReminderInput(SectionType.REMINDERS, ScreenName.healthArticleDetailScreen))
            } else {
                activity.startActivity(
                    SubscriptionActivity.createSubscriptionIntent(
                        activity, OnboardingFlow.addReminderFromEventDetails, ScreenName.healthArticleDetailScreen,
                    )
                )
            }
            2 -> activity.startPostponedEnterTransition()
        }
    }

    override fun onActivityResult(result: Any?) {
        if (kind == 0 && result is ReminderSavedResult) {
            AppScope.launch(block = ReminderResultHandler(result, null))
            ReminderDialogs.createdDialog(activity, result.input.reminder.category())
        }
    }
}
