/*
 * Binds one BreedItemBinding row from a fixed list of breeds. The title joins the breed names with
 * ", ". The row id is derived from the breeds' document ids, so the same breeds in the same order
 * give the same id.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.R
import com.miralix.godog.data.entity.DogBreed
import kotlinx.coroutines.flow.MutableStateFlow

/** One row naming the chosen breeds; a tap hands them to [listener]. */
class BreedListItem(
    private val breeds: List<DogBreed>,
    private val listener: (List<DogBreed>) -> Unit,
) : BindableItem<BreedItemBinding>(BreedItemBinding::class) {
    override val layoutId: Int get() = R.id.breed_item_root
    /**
     * Order matters: ids "a","b" join to "a, b", while "b","a" join to "b, a", and each string
     * hash becomes a different id.
     */
    override var id: Long = breeds.joinToString { it.documentId }.hashCode().toLong()

    override fun BreedItemBinding.bind() {
        title.text = breeds.joinToString { it.name.toString() }
        // INVISIBLE rather than GONE keeps the image's space, so the title does not shift when the
        // list is empty.
        checked.visibility = if (breeds.isEmpty()) View.INVISIBLE else View.VISIBLE
        root.setOnClickListener { listener(breeds) }
    }
}
