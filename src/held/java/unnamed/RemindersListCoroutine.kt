package unnamed

import android.view.View
import com.miralix.godog.view.health.RemindersView

suspend fun remindersListCoroutine(remindersView: RemindersView, scheduleData: ReminderSchedule) {
    CompileUtils.bind(
        remindersView.remindersItems,
        scheduleData
    )
    // The list becomes visible only after its items are bound.
    remindersView.binding.remindersList.visibility = View.VISIBLE
}
