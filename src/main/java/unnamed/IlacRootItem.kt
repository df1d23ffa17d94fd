/*
 * A list item that hosts a nested horizontal RecyclerView and fills it with the model's satItems.
 * createViewHolder builds the inner list once per view holder, with an empty FastAdapter, a
 * horizontal layout manager and 20dp spacing. bindView diffs the items into that adapter and
 * restores the saved scroll state. unbindView stores the layout manager state in savedState, so
 * the next bind returns to the same offset.
 */
package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

/** An article's carousel: its images side by side in a horizontal list (item_lesson_article_carousel). */
class IlacRootItem(
    val model: CarouselBuilder
) : AbstractBindableItem<IlacRootBinding>(IlacRootBinding::class) {
    // Layout manager state of the horizontal list, restored on the next bind
    var savedState: Parcelable? = null
    private val rootId = R.id.ilac_root
    private var itemId: Long = -1

    override var identifier: Long
        get() = itemId
        set(f) {
            itemId = f
        }

    override val layoutRes: Int
        get() = rootId

    override fun bindView(binding: IlacRootBinding) {
        // These casts depend on createViewHolder having installed a FastAdapter whose adapter at
        // index 0 is an ItemAdapter.
        val fastAdapter = binding.root.adapter as FastAdapter<*>
        val itemAdapter = fastAdapter.adapter(0) as ItemAdapter<GenericItem>
        // FastAdapterDiffUtil.set compares the new list with the current items, so rebinding with
        // an unchanged list dispatches no updates.
        FastAdapterDiffUtil.set(itemAdapter, this.model.satItems as List<GenericItem>)

        savedState?.let {
            binding.root.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, root: RecyclerView?): IlacRootBinding {
        val binding = super.createViewHolder(inflater, root)

        val context = inflater.context
        binding.root.apply {
            // With no item animator, the diff updates made in bindView appear without animation.
            itemAnimator = null
            adapter = FastAdapter.with(ItemAdapter<GenericItem>())
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            addItemDecoration(SpacingDecoration(context.dpToPx(20)))
        }

        return binding
    }

    override fun unbindView(binding: IlacRootBinding) {
        // This runs before the view holder is reused, so the saved state belongs to this item and
        // not to whichever item binds next.
        savedState = (binding.root.layoutManager as LinearLayoutManager).onSaveInstanceState()
    }
}
