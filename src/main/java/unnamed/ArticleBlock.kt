package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R

/** One block of an article page; [kind] picks the view, [fill] shows the content in it. */
class ArticleBlock(private val kind: Int, private val blockId: Long?, private val fill: (View) -> Unit) :
    AbstractItem<ArticleBlock.Holder>() {
    init {
        // Chapter entries scroll to the block carrying their id.
        if (blockId != null) identifier = blockId
    }

    // FastAdapter keys view creation by type, so each kind of view gets its own.
    override val type: Int get() = R.id.ilah_root + 1 + kind
    override val layoutRes: Int get() = R.layout.item_lesson_article_image

    override fun createView(ctx: Context, parent: ViewGroup?): View = when (kind) {
        TEXT -> TextView(ctx)
        LIST -> LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        else -> View(ctx)
    }.apply {
        layoutParams = RecyclerView.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Texts and lists keep off the screen edges; images (DrawableItem) run edge to edge.
        val side = (16 * resources.displayMetrics.density).toInt()
        setPadding(side, 0, side, 0)
    }

    override fun getViewHolder(v: View) = Holder(v)

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        fill(holder.itemView)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val SPACE = 0
        const val TEXT = 1
        const val LIST = 3
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
