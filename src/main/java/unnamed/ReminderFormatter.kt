/*
 * Formats reminder summary text and builds reminder list items off the main thread.
 */
@file:JvmName("ReminderFormatter")

package unnamed

import android.content.Context
import com.miralix.godog.data.entity.Reminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun buildReminderText(context: Context, reminder: Reminder): String {
    val builder = StringBuilder()
    val time = reminder.eventDateTime
    val date = time.toLocalDate()
    val hourTime = time.toLocalTime()
    // Example: a timed, repeating reminder gives time, bullet, date, bullet, repetition name,
    // while an untimed one-off gives just the date.
    if (reminder.isEventTimeSpecified) {
        builder.append(FormatUtils.formatTime(context, hourTime))
        builder.append(" \u2022 ")
    }
    builder.append(FormatUtils.formatDate(date))
    if (reminder.repetitionTypeEnum != RepetitionType.NEVER) {
        builder.append(" \u2022 ")
        builder.append(reminder.repetitionTypeEnum.displayName(context))
    }
    return builder.toString()
}

suspend fun runInScope(
    context: Context,
    v: ItemType,
    list: List<Reminder>,
    bv: ((Reminder) -> Unit)? = null,
    bv1: ((Reminder) -> Unit)? = null
): Any? {
    // Missing callbacks are replaced with no-op lambdas. The build runs on Dispatchers.Default,
    // and the caller resumes with its result.
    return withContext(Dispatchers.Default) {
        ReminderItemsBuilder(v, list, bv ?: {}, bv1 ?: {}, {}, context).build()
    }
}
