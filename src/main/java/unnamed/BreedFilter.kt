package unnamed

import android.os.Parcelable
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemFilter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension
import com.miralix.godog.data.entity.DogBreed
import kotlinx.parcelize.Parcelize

/** Search in the breed list: keeps breeds whose name contains the typed text, ignoring case. */
class BreedFilter : (BreedItem2, CharSequence?) -> Boolean {
    override fun invoke(item: BreedItem2, constraint: CharSequence?): Boolean =
        constraint.isNullOrBlank() || item.dogBreed.toString().contains(constraint.trim(), ignoreCase = true)
}
