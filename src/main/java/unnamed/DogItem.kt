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

/** A dog in a pick list. */
open class DogItem(val dog: Dog, selected: Boolean = false) : CheckedRowItem() {
    init {
        isSelected = selected
        identifier = dog.documentId.hashCode().toLong()
    }

    /** The dog's document id, which stays the same across list rebuilds. */
    fun key(): String = dog.documentId

    override fun label(): CharSequence = dog.name
}
