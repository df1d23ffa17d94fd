/*
 * A tap action that starts EditWalkingModeActivity for the walk shown on the details screen. It
 * passes on the walk id that the details screen itself was started with.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.activity.WalkingDetailsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed

/** Opens the mode editor for a new step of the walk shown by [activity]. */
class AddItemAction(private val activity: WalkingDetailsActivity) : () -> Unit {
    override fun invoke() {
        // The id is read from the details screen's own intent under "walkingId" and passed on
        // under "WALKING_SESSION_ID". If that extra is absent, getStringExtra returns null and the
        // editor starts with a null id.
        activity.startActivity(
            android.content.Intent(activity, EditWalkingModeActivity::class.java)
                .putExtra("WALKING_SESSION_ID", activity.intent.getStringExtra("walkingId"))
        )
    }
}
