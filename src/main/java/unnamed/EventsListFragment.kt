/*
 * Shows events in a vertical list backed by a FastAdapter item adapter and logs a screen event on
 * each resume; once the binding is ready it wires the list, installs an event-type view as the
 * container's error view and observes the current dog for the view's lifetime.
 */
package unnamed

import com.mikepenz.fastadapter.adapters.ItemAdapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager

class EventsListFragment : BindingFragment<EventsListBinding>(EventsListBinding::class) {

    internal val itemAdapter = ItemAdapter<GenericItem>()
    private val adapter: FastAdapter<GenericItem> = attachAdapter(itemAdapter)

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(AnalyticsEvent.eventsListScreenShown)
    }

    override suspend fun onBindingReady(
        binding: EventsListBinding,
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.fhRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.fhRecycler.adapter = adapter
        binding.fhRecycler.setHasFixedSize(true)

        // Returning true tells FastAdapter the click was handled, so no further click handling
        // runs.
        adapter.onClickListener = { v, a, item, pos -> ItemClickHandler(this, 5).onItemClick(v, a, item, pos); true }
        val context = requireContext()
        val iv = EventTypeView(context)
        iv.setType(EventType.EVENT)
        iv.setOnClickListener(DispatchingClickListener(this, 18))

        // Match parent width, wrap content height, and centred gravity (Gravity.CENTER is 17).
        val params = FrameLayout.LayoutParams(-1, -2, 17)
        binding.fhContentContainer.setErrorView(iv, params)

        DogDataManager.currentDogSource.observe(viewLifecycleOwner, ReminderObserver(this, binding, 0))
    }
}
