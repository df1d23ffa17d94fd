package unnamed

import android.content.Context
import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/** A section whose unique work (named by sectionId) is cancelled when the lessons list goes away. */
class PendingSection(val sectionId: String)
