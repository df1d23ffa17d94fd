/*
 * Shows a breed list for picking a dog's breed and passes the chosen breed to the host activity.
 * The starting breed comes from the "breed" argument and is kept both in selectedBreed and in
 * selectedBreedState. Under EnterDogBreedActivity the fragment fills the list itself with a spacer
 * and a title row. Under any other host, onViewCreated launches two coroutine jobs instead.
 * onBreedSelected follows the same split and then calls setBreed on the host whenever one is
 * attached.
 */
package unnamed

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R
import com.miralix.godog.activity.ChooseBreedActivity
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.EnterDogBreedActivity
import com.miralix.godog.data.entity.DogBreed

class BreedSelectFragment : BaseFragment2<BreedSetter>() {

    var selectedBreed: DogBreed? = null
    lateinit var selectBreedView: RecyclerView
    val lazyBreedItems = lazy(LambdaDispatcher2(10))
    val selectedBreedState = MutableStateFlow<DogBreed?>(null)
    val breedPickerLauncher =
        ActivityResults.register(ViewModelFactory2(ChooseBreedActivity::class.java), this, SwitchLambda(this, 17))
    val breedItems = ItemAdapter<GenericItem>()
    val breedAdapter = FastAdapter.with(breedItems)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the field and the flow both stay null.
        arguments?.let {
            selectedBreed = it.getParcelable("breed")
            selectedBreedState.value = selectedBreed
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_enter_dog_breed, container, false)
        selectBreedView = v.findViewById<RecyclerView>(R.id.breedsSelectedView)
        selectBreedView.layoutManager = LinearLayoutManager(context)
        selectBreedView.adapter = breedAdapter
        val clickHandler = ItemClickHandler(this, 2)
        // The handler's result is cast to Boolean, so a result of any other type throws
        // ClassCastException.
        breedAdapter.onClickListener = { v, adapter, item, position -> clickHandler.onItemClick(v, adapter, item, position) as Boolean }
        return v
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent(AnalyticsEvent.dogBreedScreenShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (attachedHost is EnterDogBreedActivity) {
            // A missing breed, or a breed with no name, falls back to the optional-selection
            // string.
            val title = selectedBreed?.name?.toString() ?: getString(R.string.select_breed_optional)
            showTitle(title)
        } else {
            Coroutines.launch(this, SelectedBreedJob(this, null))
            Coroutines.launch(this, BreedEventsJob(this, null))
        }
    }

    /** The host's dog flow; the breed list's click handler reads it. */
    val dogFlow: DogFlow? get() = resolveDogFlow()

    /**
     * Only the two dog-entry activities supply a flow; any other host, or no host, gives null.
     */
    fun resolveDogFlow(): DogFlow? {
        return when (val act = attachedHost) {
            is EnterDogBreedActivity -> act.dogFlow
            is CreateDogActivity -> act.dogFlow
            else -> null
        }
    }

    fun showTitle(title: String) {
        // setNewList replaces the whole list, so each call leaves a size-32 spacer followed by one
        // title row.
        val items = listOf<GenericItem>(SpaceItem(SpaceSize(32)), BreedItem(title))
        breedItems.setNewList(items)
    }

    fun onBreedSelected(breed: DogBreed?, refresh: Boolean) {
        if (attachedHost is EnterDogBreedActivity) {
            val title = breed?.name?.toString() ?: getString(R.string.select_breed_optional)
            showTitle(title)
        } else if (refresh) {
            // Under other hosts only the state flow changes, and both branches write the same
            // value.
            selectedBreedState.value = breed
        } else {
            selectedBreedState.value = breed
        }
        val activity = attachedHost
        // This runs for every host type; with no attached host, the safe call skips it.
        activity?.setBreed(breed)
    }
}
