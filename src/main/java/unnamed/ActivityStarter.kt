package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/** Companion base of screens opened from other screens' fragments. */
open class ActivityStarter(val kind: Int) {
    companion object {
        fun start(fragment: Fragment, intent: Intent) = fragment.startActivity(intent)
    }
}
