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
import com.miralix.godog.activity.ChooseBreedActivity
import com.miralix.godog.data.entity.DogBreed
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dog's breeds, by the document ids of the "breedIds" argument; TaggedObserver kind 1 fills
 * the list whenever the breed catalogue loads. Tapping the breeds row opens the breed picker,
 * whose choice replaces them.
 */
class BreedsFragment : Fragment() {
    val breedIds = MutableStateFlow<List<String>>(emptyList())
    val itemAdapter = ItemAdapter<GenericItem>()
    private val picker = ActivityResults.register(ViewModelFactory2(ChooseBreedActivity::class.java), this) { result: BreedSelectedScreen ->
        // A cancelled pick keeps the breeds; a picked "none" clears them.
        breedIds.value = listOfNotNull(result.dogBreed?.documentId); showBreeds()
    }
    val breedSelectionListener: (List<DogBreed>) -> Unit = { picker.launch(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        breedIds.value = arguments?.getStringArrayList("breedIds").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        DogDataManager.getDogBreedsSource().observe(viewLifecycleOwner) { showBreeds() }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FastAdapter.with(itemAdapter)
        }
    }

    /** Rebuilds the list once the breed catalogue has loaded. */
    private fun showBreeds() {
        (DogDataManager.getDogBreedsSource().value as? ResetSuccess)?.let { TaggedObserver(this, 1).onChanged(it.data) }
    }
}
