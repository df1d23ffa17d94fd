/*
 * Fragment that lists reminders in a swipeable RecyclerView backed by a FastAdapter. The adapter
 * is attached in the constructor, and the view is set up once onBindingReady receives the binding.
 * That setup sizes the swipe from a measured button row, wires the click handler and the
 * empty-state view, then observes the current dog for the view's lifetime.
 */
package unnamed

import com.mikepenz.fastadapter.adapters.ItemAdapter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralix.godog.activity.CreateReminderActivity

class RemindersListFragment : BindingFragment<FragmentRemindersListBinding>(
    FragmentRemindersListBinding::class
) {

    private val createReminderActivityLauncher = registerResult(
        ActivityContract(CreateReminderActivity::class.java),
        this
    ) { }

    /**
     * The result callback is empty, so whatever the started activity returns is ignored.
     */
    val createReminderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    internal val remindersItemAdapter = ItemAdapter<GenericItem>()

    private val remindersAdapter: FastAdapter<GenericItem>

    /**
     * Runs during construction, so the adapter exists before any binding or view callback uses it.
     */
    init {
        remindersAdapter = attachAdapter(remindersItemAdapter)
    }

    override suspend fun onBindingReady(
        binding: FragmentRemindersListBinding,
        view: View,
        savedInstanceState: Bundle?
    ): Unit = with(binding) {
        frRecycler.layoutManager = LinearLayoutManager(requireContext())
        frRecycler.adapter = remindersAdapter
        frRecycler.setHasFixedSize(true)

        // A zero-size UNSPECIFIED spec lets the button row take its natural size, since it is
        // never attached to a parent.
        val size = View
            .MeasureSpec
            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val buttonContainer =
            ItemHealthReminderContentBinding
                .inflate(LayoutInflater.from(requireContext()))
                .apply {
                    root.measure(size, size)
                }

        // Swipe opens the row far enough to reveal the measured buttons
        val callback = SwipeItemTouchCallback().apply {
            // Converts the measured pixel width to dp; for example, 240 px at density 3.0 gives
            // 80, and toInt drops any fraction.
            swipeTranslationOffset = (
                buttonContainer.ihrcButtons.measuredWidth / requireContext().resources.displayMetrics.density
            ).toInt()
            swipeDirections = 4 or 4
            swipeEscapeRatio = 10.0F
            // A swipe past 0.2 of the row is treated as crossing the threshold.
            swipeThresholdRatio = 0.2F
        }

        ItemTouchHelper(callback).attachToRecyclerView(binding.frRecycler)
        // Returning true tells FastAdapter that the click has been handled.
        remindersAdapter.onClickListener = { v, a, item, pos -> ItemClickHandler(this@RemindersListFragment, 6).onItemClick(v, a, item, pos); true }

        val emptyRemindersView = NoRemindersView(requireContext()).apply {
            setOnClickListener(DispatchingClickListener(this@RemindersListFragment, 19))
        }
        // The empty-state view fills the width, wraps its height and is centred in the content
        // container.
        frContentContainer.setErrorView(
            emptyRemindersView,
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )

        // Using viewLifecycleOwner stops updates when the view is destroyed, even while the
        // fragment itself lives on.
        DogDataManager
            .currentDogSource
            .observe(
                viewLifecycleOwner,
                ReminderObserver(this@RemindersListFragment, this)
            )

    }

    /**
     * Logged on every resume, including when the user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        Analytics.logEvent(AnalyticsEvent.remindersListScreenShown)
    }

}
