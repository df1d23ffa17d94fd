package unnamed

import java.time.LocalDateTime

/**
 * What Reminder.complete() tells the backend about a completed occurrence, so owners sharing the
 * dog see it too. No backend is reachable here: the request is built and kept as [last].
 */
class CompleteReminderRequest {
    class Job {
        var updatedSharedReminderId = ""
        var dogId = ""
        var reminderEventDate: LocalDateTime? = null
    }

    var job: Job? = null

    fun job(block: Job.() -> Unit) {
        job = Job().apply(block)
    }

    companion object {
        @Volatile
        var last: CompleteReminderRequest? = null
    }
}

/** Builds the request with [block] and sends it (records it as [CompleteReminderRequest.last]). */
fun completeReminder(block: CompleteReminderRequest.() -> Unit): CompleteReminderRequest =
    CompleteReminderRequest().apply(block).also { CompleteReminderRequest.last = it }
