package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.activity.SubscriptionActivity

/**
 * Health article actions. Kind 1, the add buttons: opens the reminder wizard, or the paywall when
 * reminders are not unlocked. Kind 2, articles loaded: lets the postponed enter transition run.
 * Kind 0, the wizard's result: the new reminder shows in the health lists, so nothing is needed here.
 */
class ActivityAction(private val activity: HealthArticleDetailsActivity, private val kind: Int) :
    (Any?) -> Unit, ActivityResultCallback<Any?> {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> activity.startActivity(
                if (SectionAccess.isAvailable(SectionType.REMINDERS)) {
                    Intent(activity, CreateReminderActivity::class.java).putExtra(
                        ActivityContract.KEY_INPUT,
                        ReminderInput(SectionType.REMINDERS, ScreenName.healthArticleDetailScreen),
                    )
                } else {
                    SubscriptionActivity.createSubscriptionIntent(
                        activity, OnboardingFlow.addReminderFromEventDetails, ScreenName.healthArticleDetailScreen,
                    )
                }
            )
            2 -> activity.startPostponedEnterTransition()
        }
    }

    override fun onActivityResult(result: Any?) = Unit
}
