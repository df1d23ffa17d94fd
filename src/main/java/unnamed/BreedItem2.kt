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

/** A breed in the breed list; its id is the document id's [IdHasher.hash], as the list's pre-selection looks it up. */
class BreedItem2(val dogBreed: DogBreed) : CheckedRowItem() {
    init {
        identifier = IdHasher.hash(dogBreed.documentId)
    }

    override fun label(): CharSequence = dogBreed.toString()
}
