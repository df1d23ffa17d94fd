/*
 * Holds the display flags, colors and texts for one reminder row. hashCode comes from the
 * reminder's idForNotification, while equals stays identity-based.
 */
package unnamed

import com.miralix.godog.data.entity.Reminder

class ReminderListItem(
    val showTop: Boolean,
    val showNote: Boolean,
    val topColorRes: Int,
    val noteColorRes: Int,
    topText: String,
    note: String,
    val reminder: Reminder
    ){

    val topText: CharSequence = topText
    val note: CharSequence = note

    override fun hashCode(): Int {
       return reminder.idForNotification
    }
}
