/*
 * Turns reminders into one flat list of UI items grouped by year and month. In REMINDERS mode,
 * each reminder is first expanded through Reminder.generateVirtualReminders. The result is sorted
 * by event time, then document id, and walked once. During the walk, the previous year and month
 * are tracked to insert spacers, year titles and month titles before each HealthReminderItem.
 */
package unnamed

import android.content.Context
import com.miralix.godog.data.entity.Reminder
import java.time.Month

class ReminderItemsBuilder(
    private val mode: ItemType,
    private val reminders: List<Reminder>,
    private val onClick: (Reminder) -> Unit,
    private val onEdit: (Reminder) -> Unit,
    private val onDelete: (Reminder) -> Unit,
    private val context: Context) {

    fun build(): List<Any> {
        val result = mutableListOf<Any>()
        val displayedReminders = if (mode == ItemType.REMINDERS) {
            reminders.flatMap {
                Reminder.generateVirtualReminders(it)
            }
        } else {
            reminders
        }

        // Each callback is wrapped once, and the same Consumer is shared by every row.
        val onClick = Consumer(5, onClick)
        val onDelete = Consumer(7, onDelete)
        val onEdit = Consumer(6, onEdit)

        var previousYear: Int? = null
        var previousMonth: Month? = null
        for (reminder in displayedReminders
            .sortedWith(compareBy({ it.eventDateTime }, { it.documentId}))) {
            val eventDate = reminder.eventDateTime
            val year = eventDate.year
            val month = eventDate.month

            // A change of year adds a 44 spacer before the new year title. The first year gets no
            // spacer.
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

            // A new month gets a 16 spacer, its uppercased localized name and an 8 spacer. Later
            // reminders in the same month get a 4 spacer instead.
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
                // The title id is the month number plus the year, so March 2024 gives 3 + 2024 =
                // 2027.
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
                model = ReminderListItem(
                    showTop = reminder.isHistory,
                    showNote = reminder.isMissed,
                    topColorRes = reminder.eventTypeEnum.dogThumbnailRes(),
                    noteColorRes = reminder.eventTypeEnum.colorAttr(),
                    topText = buildReminderText(context, reminder),
                    note = reminder.note,
                    reminder = reminder
                ),
                itemType = mode,
                onDoneClick = onClick,
                onDeleteClick = onDelete,
                onEditClick = onEdit
            ))

            // Recorded after the row is added, so the next reminder is compared against this one.
            previousYear = year
            previousMonth = month
        }

        return result
    }
}

// Month names for the history titles, by the app's content language.
private val RUS = arrayOf("Январь", "Февраль", "Март", "Апрель", "Май", "Июнь", "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь")
/**
 * Both tables are indexed by Month.ordinal, so each must keep twelve names in calendar order.
 */
private val ENG = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
