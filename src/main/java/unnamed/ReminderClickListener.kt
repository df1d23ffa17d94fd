/*
 * Handles clicks on the reminder details screen, and kind chooses the action. Kind 0 opens an
 * action dialog, kind 1 opens the editor, kind 2 completes the reminder and closes the screen, and
 * any other kind starts a new reminder copied from this one. The last action is shown only when
 * the reminders section is available; otherwise it opens the subscription screen. Every action
 * except the dialog also sends an analytics event.
 */
package unnamed

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.view.View
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.data.entity.Reminder
import java.time.LocalDateTime

class ReminderClickListener(
    val activity: ReminderDetailsActivity,
    val reminder: Reminder,
    val kind: Int,
) : View.OnClickListener {

    /**
     * This constructor fixes kind at 3, which falls into the branch that adds a reminder.
     */
    constructor(reminder: Reminder, activity: ReminderDetailsActivity) : this(activity, reminder, 3)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ReminderActionDialog(CaptureLambda(21, reminder, activity)).show(activity.supportFragmentManager, null)
            }
            1 -> {
                // A history reminder opens in the EVENTS section, and any other reminder opens in
                // REMINDERS.
                activity.argsDelegate.launch(ReminderInput(ReminderAction.EDIT, if (reminder.isHistory) SectionType.EVENTS else SectionType.REMINDERS, reminder, ScreenName.healthEventDetailsScreen), null)
                AnalyticsTracker.trackEvent(AnalyticsEvent.eventDetailsEditPressed, ReminderEventLogger(reminder, 5))
            }
            2 -> {
                // Completion runs on GlobalScope and is not awaited, so the screen closes before
                // it finishes.
                GlobalScope.launch { reminder.complete() }
                // The back stack is rebuilt only when this activity is the root of its task,
                // because then finishing it would leave no screen behind.
                if (activity.isTaskRoot) {
                    // Rebuild the back stack so that leaving the details screen lands in the main screen
                    val k = TaskStackBuilder.create(activity)
                    val intent = Intent(activity, MainActivity::class.java)
                    var component = intent.component
                    if (component == null) {
                        component = intent.resolveActivity(activity.packageManager)
                    }
                    if (component != null) {
                        k.addParentStack(component)
                    }
                    k.addNextIntent(intent)
                    k.startActivities()
                }
                // Result code 100 tells the launching screen that the reminder was completed.
                activity.setResult(100)
                activity.finish()
                AnalyticsTracker.trackEvent(AnalyticsEvent.reminderDetailsDonePressed, ReminderEventLogger(reminder, 2))
            }
            else -> {
                val current = reminder
                val sectionType = SectionType.REMINDERS
                if (SectionAccess.isAvailable(sectionType)) {
                    val copy = current.copy()
                    // Clearing the document id and the completion date, and setting the time to
                    // now, makes the copy a new, open reminder instead of an edit of the original.
                    copy.documentId = ""
                    copy.completeDate = null
                    copy.eventDateTime = LocalDateTime.now()
                    activity.reminderDelegate.launch(ReminderInput(ReminderAction.NEW, sectionType, copy, ScreenName.healthEventDetailsScreen), null)
                    AnalyticsTracker.trackEvent(AnalyticsEvent.eventDetailsAddReminderPressed, ReminderEventLogger(current, 6))
                } else {
                    val addReminderFromEventDetails = OnboardingFlow.addReminderFromEventDetails
                    val healthEventDetailsScreen = ScreenName.healthEventDetailsScreen
                    activity.startActivity(SubscriptionActivity.createSubscriptionIntent(activity, addReminderFromEventDetails, healthEventDetailsScreen))
                }
            }
        }
    }
}
