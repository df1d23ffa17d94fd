package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.LocalDate

/**
 * One page of the walk list: the walks whose ids come in the "ids" argument. A tap
 * (ItemClickHandler kind 15) opens the walk's details, or the live walk screen for the walk still
 * running.
 */
class WalkingSessionFragment : Fragment() {
    val ids: List<String> get() = requireArguments().getStringArrayList("ids").orEmpty()
    /** The walks shown, as TaggedObserver kind 8 last filled them. */
    val walkingSessions = ArrayList<WalkingSession>()
    val itemAdapter = ItemAdapter<WalkingSessionItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = FastAdapter.with(itemAdapter)
        val clickHandler = ItemClickHandler(this, 15)
        adapter.onClickListener = { v, adapter, item, position -> clickHandler.onItemClick(v, adapter, item, position) }
        DogDataManager.walkingSessionsSource.observe(viewLifecycleOwner, TaggedObserver(this, 8))
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
