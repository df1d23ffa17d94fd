package unnamed

import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the current dog's next reminders in the health tab while its view lives; they follow the
 * current dog, as the hub's lists do.
 */
class RemindersJob(
    private val fragment: ReminderHealthFragment,
    private val binding: FragmentHealthBinding,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DogDataManager.currentDogSource.asFlow().flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle).collect { dog ->
            val reminders = dog.reminders
            binding.remindersView.showReminders(ReminderListBuilder(reminders, fragment).build() as List<*>, reminders.size)
        }
    }
}
