/*
 * Wraps a walking details click as a callable that either navigates back or shows an edit fragment
 * for the activity's current walk.
 */
package unnamed

import android.os.Bundle
import com.miralix.godog.activity.walking.WalkingDetailsActivity

class WalkingDetailsClickAction(
    private val activity: WalkingDetailsActivity,
    private val clickActionType: Int
) : () -> Unit {
    override fun invoke() {
        // 0 goes back; any other value opens the edit dialog for this walk
        when (clickActionType) {
            0 ->
                activity.onBackPressed()
            else -> {
                val walkingId = activity.walkingId
                // Hands the walk's id to the fragment as an argument.
                val bundle = Bundle().apply {
                    putString("WALKING_SESSION_ID", walkingId)
                }
                EditWalkingFragment().run {
                    arguments = bundle
                    // The qualified this is needed because, inside run, this is the fragment.
                    show(this@WalkingDetailsClickAction.activity.supportFragmentManager, EditWalkingFragment::class.java.simpleName)
                }
            }
        }
    }
}
