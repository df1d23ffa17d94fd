package unnamed

import android.os.Parcelable

suspend fun saveReminderCoroutine(reminderData: Parcelable) {
    // Any other result (a new reminder) fails here with ClassCastException.
    (reminderData as ReminderEdit).let { DogDataManager.updateReminder(it.reminderData, it.passedReminder, it.updateType, false) }
}
