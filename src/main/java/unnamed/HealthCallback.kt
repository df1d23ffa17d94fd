package unnamed

import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.activity.HealthTopicActivity
import com.miralix.godog.activity.ReminderActivity
import com.miralix.godog.activity.ReminderDetailsActivity
import kotlinx.coroutines.launch

/**
 * Callbacks of the health tab, by kind. 0: the create-reminder wizard's result, confirmed with the
 * "reminder added" dialog. 1: a topic opens its page. 2: an article opens its details. 3: a
 * reminder opens its details. 4: a reminder's edit button opens the reminder form. 5: after a
 * reminder's done button (the list follows the stored data). 6: the form's result is stored.
 */
class HealthCallback(private val fragment: ReminderHealthFragment, private val kind: Int) :
    (Any?) -> Unit, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> if (result != null) ReminderAddedHelper.showReminderAddedMessage(fragment.requireActivity())
            6 -> @Suppress("DEPRECATION") when (val r = (result as? ActivityResult)?.data?.getParcelableExtra<Parcelable>(ActivityContract.KEY_RESULT)) {
                is ReminderEdit -> fragment.lifecycleScope.launch {
                    DogDataManager.updateReminder(r.reminderData, r.passedReminder, r.updateType, false)
                }
                is ReminderNewAction -> fragment.lifecycleScope.launch {
                    DogDataManager.updateReminder(r.data, null, ReminderDialogAction.THIS_AND_FUTURE_EVENTS, r.sectionType == SectionType.EVENTS)
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        val context = fragment.requireContext()
        when (kind) {
            1 -> (value as HealthTopicItem).topic.let {
                open(HealthTopicActivity::class.java, HealthTopicInput(it.documentId, "", ScreenName.healthScreen))
            }
            2 -> (value as ArticleItem).article.let {
                open(HealthArticleDetailsActivity::class.java, HealthTopicInput(it.parentDocumentId, it.documentId, ScreenName.healthScreen))
            }
            3 -> open(ReminderDetailsActivity::class.java, (value as HealthReminderItem).model.reminder)
            4 -> (value as HealthReminderItem).model.reminder.let {
                val section = if (it.isHistory) SectionType.EVENTS else SectionType.REMINDERS
                fragment.activityLauncher.launch(
                    Intent(context, ReminderActivity::class.java)
                        .putExtra(ActivityContract.KEY_INPUT, ReminderInput(ReminderAction.EDIT, section, it, ScreenName.healthScreen))
                )
            }
        }
    }

    private fun open(screen: Class<*>, input: Parcelable) =
        fragment.startActivity(Intent(fragment.requireContext(), screen).putExtra(ActivityContract.KEY_INPUT, input))
}
