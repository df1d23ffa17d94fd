package unnamed

import android.content.Context
import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/** A lessons list item found by findSectionOffset and its index in the adapter. */
data class SectionMatch(val index: Int, val item: Any)
