package unnamed

import androidx.lifecycle.Observer
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Reminder
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.view.PlaceholderView

/** What the empty state of a health list says: no reminders yet, or no events in history. */
enum class EventType { NOTIFICATION, EVENT }
