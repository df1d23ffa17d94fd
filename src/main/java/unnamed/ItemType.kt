package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Which list a reminder row is shown in: coming reminders (tinted) or past events. */
enum class ItemType { REMINDERS, EVENTS }
