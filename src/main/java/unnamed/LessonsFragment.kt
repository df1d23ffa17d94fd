/*
 * Shows lessons as a two-column grid backed by a FastAdapter over an ItemAdapter, filled by a
 * coroutine launched at the end of setupViews. setupViews must run first, because it assigns the
 * lateinit views and adapters that the other methods read. findSectionOffset turns a section id
 * into the on-screen y of its item. onDestroy cancels unique work named after any pending
 * section's id.
 */
package unnamed

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.core.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.R
import com.miralix.godog.view.PlaceholderView

class LessonsFragment : BaseFragment(), BackPressListener {

    lateinit var recyclerView: RecyclerView
    lateinit var scrollView: NestedScrollView
    lateinit var placeholderView: PlaceholderView
    lateinit var dataSource: ItemAdapter<GenericItem>
    lateinit var adapter: FastAdapter<GenericItem>
    var pendingSection: PendingSection? = null

    var sections: List<Any> = emptyList()

    override fun scrollToTop() {
        // runCatching swallows any failure, including access to scrollView before setupViews has
        // assigned it.
        runCatching {
            scrollView.stopNestedScroll(0)
            scrollView.smoothScrollTo(0, 0, 250)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingSection?.let {
            val workScheduler = WorkManager.getInstance(requireContext().applicationContext)
            workScheduler.cancelUniqueWork(it.sectionId)
        }
    }

    override fun onResume() {
        super.onResume()
        RateDialog.createIfNeeded(requireActivity() as BaseActivity, RateDialogSource.ClosesTheSecondArticle)?.show()
        AnalyticsTracker.instance.trackEvent(AnalyticsEvent.lessonsListScreenShown)
    }

    override fun setupViews(inflater: LayoutInflater, container: ViewGroup?) {
        inflater.inflate(R.layout.fragmet_lessons, container, true).apply {
            placeholderView = findViewById(R.id.fl_placeholder)
            recyclerView = findViewById(R.id.fl_recycler)
            scrollView = findViewById(R.id.ft_scrollview_content)
        }

        val gridLayoutManager = GridLayoutManager(context, 2)
        dataSource = ItemAdapter()
        adapter = FastAdapter.with(dataSource)

        recyclerView.also {
            it.layoutManager = gridLayoutManager
            it.setAdapter(adapter)
        }

        // Clicks are handled two ways: ClickAction mode 0 is the adapter-wide click listener, and
        // mode 1 is wrapped in an event hook.
        adapter.onClickListener = ClickAction(this, 0)
        adapter.addEventHook(ClickHook(ClickAction(this, 1)))

        // ScrollListener(this) is installed as the span-size lookup, deciding how many of the 2
        // columns each item spans.
        gridLayoutManager.spanSizeLookup = ScrollListener(this)

        launch(LoadSectionsCoroutine(this, null))
    }

    fun findSectionOffset(sectionId: String): Float? {
        // Scans positions 0 until itemCount for the first SectionItem with a matching section id;
        // a non-FastAdapter adapter or no match both give null.
        val findSectionToOpen = (recyclerView.adapter as? FastAdapter<*>)?.let {
            for (index in 0 until it.itemCount) {
                val sectionItem = it.getItem(index)

                if (sectionItem is SectionItem && sectionItem.section.id == sectionId) {
                    return@let SectionMatch(index, sectionItem)
                }
            }

            return@let null
        }

        // The lookup uses the adapter position at which the item was found.
        return findSectionToOpen?.let {
            // Gives null when the matched position has no bound view holder, such as an item
            // scrolled out of view, so a found section can still yield no offset.
            recyclerView
                .findViewHolderForAdapterPosition(it.index)
                ?.itemView?.y
        }
    }

    fun showSubscriptionScreen(flow: OnboardingFlow) {
        // Any failure while building or starting the intent, including activity not being a
        // BaseActivity, is caught and reported through ErrorReporter.showError.
        runCatching {
            startActivity(
                SubscriptionActivity.createSubscriptionIntent(activity as BaseActivity, flow, ScreenName.screenLessons)
            )
        }.onFailure { ErrorReporter.showError() }
    }
}
