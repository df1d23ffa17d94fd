package unnamed

import android.content.Context
import com.miralix.godog.data.entity.Reminder
import java.time.Month

class ReminderItemsBuilder(
    private val mode: ReminderMode,
    private val reminders: List<Reminder>,
    private val onClick: (Reminder) -> Unit,
    private val onEdit: (Reminder) -> Unit,
    private val onDelete: (Reminder) -> Unit,
    private val context: Context) {

    fun build(): List<Any> {
        val result = mutableListOf<Any>()
        val displayedReminders = if (mode == ReminderMode.REMINDERS) {
            reminders.flatMap {
                Reminder.generateVirtualReminders(it)
            }
        } else {
            reminders
        }

        val onClick = Consumer(5, onClick)
        val onDelete = Consumer(7, onDelete)
        val onEdit = Consumer(6, onEdit)

        var previousYear: Int? = null
        var previousMonth: Month? = null
        for (reminder in displayedReminders
            .sortedWith(compareBy({ it.eventDateTime }, { it.id}))) {
            val eventDate = reminder.eventDateTime
            val year = eventDate.year
            val month = eventDate.month

            if (previousYear != null && year != previousYear) {
                result.add(
                    SpaceItem(
                        SpaceSize(44)
                    )
                )
            }

            if (previousYear == null || previousYear != year) {
                result.add(TitleItem(year.toLong(), year.toString()))
            }

            if (previousMonth != month) {
                result.add(
                    SpaceItem(
                        SpaceSize(16)
                    )
                )

                val locale = AppUtils.currentLocale()
                // Month names follow the app language matching the current locale, English otherwise
                val monthNames = when (Language.values().find { it.locale.language == locale.language } ?: Language.ENG) {
                    Language.RU -> RUS
                    Language.ENG -> ENG
                }
                result.add(HistoryTitleItem(
                    month.value + year.toLong(),
                    monthNames[month.ordinal].uppercase(AppUtils.currentLocale())
                ))
                result.add(SpaceItem(SpaceSize(8)))
            }

            if (previousMonth == month) {
                result.add(SpaceItem(SpaceSize(4)))
            }

            result.add(HealthReminderItem(
                reminderListItem = ReminderListItem(
                    isHistory = reminder.isHistory,
                    isMissedBecauseSkipped = reminder.isMissed,
                    dogImageResId = reminder.eventTypeEnum.dogThumbnailRes(),
                    eventIconResId = reminder.eventTypeEnum.thumbnailRes(),
                    eventText = ReminderFormatter.buildReminderText(context, reminder),
                    note = reminder.note,
                    reminder = reminder
                ),
                mode = mode,
                onClick = onClick,
                onDelete = onDelete,
                onEdit = onEdit
            ))

            previousYear = year
            previousMonth = month
        }

        return result
    }
}
