package unnamed

import androidx.lifecycle.Observer
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Reminder
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.view.PlaceholderView

/**
 * Fills a health list from the current dog: kind 0 its events (history), any other kind its
 * reminders with their repeats. With nothing to show the list's empty view comes up instead.
 */
class ReminderObserver(private val fragment: BindingFragment<*>, private val binding: Any, private val kind: Int = 1) :
    Observer<Dog?> {
    override fun onChanged(value: Dog?) {
        val events = kind == 0
        val reminders = (if (events) value?.history else value?.reminders).orEmpty()
        val items = ReminderItemsBuilder(
            if (events) ItemType.EVENTS else ItemType.REMINDERS, reminders,
            { reminder -> open(reminder) },
            { reminder -> open(reminder) },
            { reminder -> DogDataManager.deleteReminder(reminder, ReminderDialogAction.ONLY_THIS_EVENT) },
            fragment.requireContext(),
        ).build().filterIsInstance<GenericItem>()
        val (list, container) = when (binding) {
            is EventsListBinding -> (fragment as EventsListFragment).itemAdapter to binding.fhContentContainer
            else -> (fragment as RemindersListFragment).remindersItemAdapter to (binding as FragmentRemindersListBinding).frContentContainer
        }
        (list as ItemAdapter<GenericItem>).set(items)
        showContent(container, reminders.isNotEmpty())
    }

    private fun showContent(container: Any, shown: Boolean) {
        (container as? PlaceholderView)?.let { if (shown) it.showContent(true) else it.showError(true) }
    }

    // A row opens the reminder's details, where it can be done, postponed or edited.
    private fun open(reminder: Reminder) = fragment.startActivity(
        android.content.Intent(fragment.requireContext(), ReminderDetailsActivity::class.java)
            .putExtra(ActivityContract.KEY_INPUT, reminder)
    )
}
