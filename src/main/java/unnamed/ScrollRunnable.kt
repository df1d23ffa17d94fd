package unnamed

import com.miralix.godog.activity.MainActivity
import kotlinx.coroutines.CompletableDeferred

/**
 * Posted on the pager's next animation frame once the main screen has laid out: switches to the
 * lessons tab and completes [result] with true. [kind] is kept from the call site.
 */
class ScrollRunnable(
    private val kind: Int,
    private val activity: MainActivity,
    private val result: CompletableDeferred<Boolean>
) : Runnable {
    override fun run() {
        activity.selectTab(BottomTab.LESSONS)
        result.complete(true)
    }
}
