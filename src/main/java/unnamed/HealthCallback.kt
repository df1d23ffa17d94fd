/*
 * Sends one of ReminderHealthFragment's callbacks: each instance keeps a fixed selector, and
 * invoke casts its argument to the type that branch expects. It then starts a screen, uses one of
 * the fragment's launchers, or shows dialogs. Every branch reads the context, activity or launcher
 * from the fragment at call time, and requireContext throws if the fragment is not attached.
 */
package unnamed

import android.content.Intent
import com.miralix.godog.activity.HealthActivity
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.activity.HealthTopicActivity
import com.miralix.godog.activity.ReminderDetailsActivity
import kotlinx.coroutines.launch

// selector picks which of the fragment's callbacks this instance handles
class HealthCallback(private val receiver: ReminderHealthFragment,
    private val selector: Int,) : Function1<Any?, Unit> {
    /**
     * Selectors 0 to 4 pick a callback; any other value opens the reminders screen.
     */
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> run {
                // A wizard closed without saving hands back nothing.
                val it = p1 as? ReminderResult ?: return
                // The result is handled on AppScope without waiting, then a saved result also gets
                // the created-reminder dialog for its category and, on a BaseActivity, a rate
                // prompt.
                AppScope.launch(block = ReminderResultHandler(it, null))
                if (it is ReminderSavedResult) {
                    // With no activity the dialogs are skipped, while the launched handling still
                    // runs.
                    val activity = receiver.activity ?: return
                    ReminderDialogs.createdDialog(activity, it.input.reminder.category())?.show()
                    (activity as? BaseActivity)?.createRateDialog(RateDialogSource.CreateReminder)?.show()
                }
            }
            1 -> run {
                // The cast throws ClassCastException for any other item type; branches 2 to 5 cast
                // the same way.
                val it = p1 as HealthTopicItem
                val topic = it.topic
                val factory = HealthTopicActivity
                val context = receiver.requireContext()
                // The topic screen gets an empty article id, while branch 2 passes both the topic
                // and article ids.
                receiver.startActivity(Navigator.createIntent(factory, context, HealthTopicInput(topic.documentId, "", ScreenName.healthScreen)))
            }
            2 -> run {
                val it = p1 as ArticleItem
                val factory = HealthArticleDetailsActivity
                val context = receiver.requireContext()
                receiver.startActivity(Navigator.createIntent(factory, context, HealthTopicInput(it.article.parentDocumentId, it.article.documentId, ScreenName.healthArticleDetailScreen)))
            }
            3 -> run {
                val it = p1 as HealthReminderItem
                val reminder = (it.payload as ReminderListItem).reminder
                receiver.activityLauncher.launch(Navigator.createIntent(ReminderDetailsActivity, receiver.requireContext(), reminder), null)
                AnalyticsTracker.instance.trackEvent(AnalyticsEvent.remindersListReminderPressed, ReminderEventLogger(reminder, 0))
            }
            4 -> run {
                val it = p1 as HealthReminderItem
                // Editing goes through the create launcher, told apart by ReminderAction.EDIT.
                receiver.createReminderLauncher.launch(ReminderInput(ReminderAction.EDIT, SectionType.REMINDERS, (it.payload as ReminderListItem).reminder, ScreenName.healthScreen), null)
            }
            else -> run {
                val it = p1 as HealthReminderItem
                // The !! throws if the fragment has no activity.
                receiver.activity!!.let { it.startActivity(Intent(it, HealthActivity::class.java)) }
            }
        }
    }
}
