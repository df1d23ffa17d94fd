/*
 * Puts the given schedule items into the reminders view's item list, then makes that list visible.
 */
package unnamed

import android.view.View
import com.mikepenz.fastadapter.GenericItem
import com.miralix.godog.view.health.RemindersView

suspend fun remindersListCoroutine(remindersView: RemindersView, scheduleData: List<GenericItem>) {
    remindersView.remindersItems.set(
        scheduleData
    )
    remindersView.binding.remindersList.visibility = View.VISIBLE
}
