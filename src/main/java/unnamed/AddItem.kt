/*
 * A list row for the walking details screen. It reuses TextRowItem's view and holder and changes
 * only the label and the tap handling, running whatever action it was given.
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

/** The "add a mode" row of the walking details screen; a tap runs [onClick]. */
class AddItem(private val onClick: () -> Unit) : TextRowItem() {
    override fun bindView(holder: Holder, payloads: List<Any>) {
        // The base row is bound first, so the label and listener set next take effect over
        // anything the base class sets on the same view.
        super.bindView(holder, payloads)
        holder.text.setText(R.string.add_walking_mode)
        // The listener is set again on every bind, so a recycled holder runs this item's action
        // and not the action of the row it showed before.
        holder.text.setOnClickListener { onClick() }
    }
}
