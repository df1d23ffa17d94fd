/*
 * Adds a function that sets the section property of a TimeOfDaySectionView.
 */
package unnamed

import android.os.Parcelable
import com.miralix.godog.App
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.view.walking.edit.TimeOfDaySectionView
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.util.Locale

fun TimeOfDaySectionView.setSection(section: TimeOfDaySection) {
    this.section = section
}
