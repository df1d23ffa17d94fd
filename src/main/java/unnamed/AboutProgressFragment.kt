/*
 * Shows a fixed explanation of lesson statuses. onCreate builds the ItemAdapter and its
 * FastAdapter once per fragment. onViewCreated binds the layout, sets the intro and header texts,
 * attaches the adapter to the list and fills it with one LessonStateItem per status. The adapters
 * belong to the fragment rather than the view, so onCreate must run before onViewCreated, which
 * the fragment lifecycle ensures.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.LessonProgress

public class AboutProgressFragment : BaseFragment(R.layout.view_about_progress) {
    /**
     * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var genericItemAdapter: ItemAdapter<GenericItem>
    lateinit var fastAdapter: FastAdapter<GenericItem>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.genericItemAdapter = ItemAdapter()
        this.fastAdapter = FastAdapter.with(
            this.genericItemAdapter
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bind: ViewAboutProgressBinding = ViewAboutProgressBinding.bind(view)
        bind.aboutScreenTextView.text = getString(R.string.about_statuses_intro)
        bind.listHeaderTextView.text = getString(R.string.statuses)

        val listHandler: StatusesListHandler = StatusesListHandler()
        bind.aboutStatusesList.addItemDecoration(listHandler)
        bind.aboutStatusesList.layoutManager = LinearLayoutManager(context)
        bind.aboutStatusesList.adapter = this.fastAdapter
        val itemAdapter: ItemAdapter<GenericItem> = this.genericItemAdapter

        // List order is display order: default, in progress, done, skill.
        val configBuilders = buildList<GenericItem> {
            add(LessonStateItem(LessonProgress.State.DEFAULT))
            add(LessonStateItem(LessonProgress.State.IN_PROGRESS))
            add(LessonStateItem(LessonProgress.State.DONE))
            add(LessonStateItem(LessonProgress.State.SKILL))
        }

        // Replaces the adapter's contents with these four items by diffing them against what the
        // adapter already holds.
        FastAdapterDiffUtil.set(itemAdapter, configBuilders)
    }
}
