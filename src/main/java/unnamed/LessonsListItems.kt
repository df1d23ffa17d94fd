package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.R
import com.miralix.godog.data.entity.Section

/** A section's name above its lessons; [section] lets the list find where a section starts. */
class SectionTitleItem(val section: Section) : BindableItem<IhsRowBinding>(IhsRowBinding::class) {
    override val layoutId: Int = R.id.ihs_root
    override var id: Long = IdHasher.hash(section.id)

    override fun IhsRowBinding.bind() {
        ihsTitle.text = section.name.toString()
    }
}

/** The product a locked section is sold as, and the card shape of its row. */
data class PurchaseItemModel(val productId: String, val background: ItemBackground)

/** The "unlock" card of a locked section; a tap is handled by the list's click action. */
class PurchaseItem(val model: PurchaseItemModel) :
    BindableItem<ItemLessonBuyPreviewMoreBinding>(ItemLessonBuyPreviewMoreBinding::class) {
    override val layoutId: Int = R.id.cardView
    // Kept apart from its section title's id, which a product id equal to the section id would repeat.
    override var id: Long = IdHasher.hash("purchase:" + model.productId)

    override fun ItemLessonBuyPreviewMoreBinding.bind() {
        textMore.setText(R.string.unlock_lessons)
    }
}

/** A built-in article of a section, with the ids of all of that section's articles. */
data class ArticleModel(val article: ContentItem, val articlesIds: List<Long>)

/** A lessons-list row whose view is built in code, since none of these rows has a layout. */
abstract class CodeViewItem : AbstractItem<CodeViewItem.Holder>() {
    override val layoutRes: Int get() = 0

    abstract fun makeView(ctx: Context): View

    override fun createView(ctx: Context, parent: ViewGroup?): View = makeView(ctx).apply {
        if (layoutParams == null) layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewHolder(v: View) = Holder(v)

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

/** An article row of the lessons list: icon and title; a tap opens [model]'s article. */
class LessonArticleItem(val model: ArticleModel, val section: Section) : CodeViewItem() {
    override val type: Int get() = R.id.lessons_article_row

    init {
        identifier = model.article.id
    }

    override fun makeView(ctx: Context): View = LinearLayout(ctx).apply {
        gravity = Gravity.CENTER_VERTICAL
        val pad = ctx.dpToPx(8)
        setPadding(0, pad, 0, pad)
        addView(ImageView(ctx), LinearLayout.LayoutParams(ctx.dpToPx(40), ctx.dpToPx(40)))
        addView(TextView(ctx).apply { setPadding(ctx.dpToPx(12), 0, 0, 0) })
    }

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as ImageView).setImageResource(model.article.logo)
        (row.getChildAt(1) as TextView).text = model.article.title
    }
}

/** The lessons list builds its article rows with the health tab's item name. */
fun ArticleItem(model: ArticleModel, section: Section): GenericItem = LessonArticleItem(model, section)

/** A thin line between two article rows, with [above] and [below] gaps around it. */
class DividerItem(private val above: SpaceSize, private val below: SpaceSize) : CodeViewItem() {
    override val type: Int get() = R.id.lessons_divider

    override fun makeView(ctx: Context): View = View(ctx).apply {
        setBackgroundColor(ContextCompat.getColor(ctx, R.color.greyVioletE))
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ctx.dpToPx(1)).apply {
            topMargin = above.toPixels(ctx)
            bottomMargin = below.toPixels(ctx)
        }
    }
}

/** The note closing the lessons list that more lessons are on their way. */
class LessonsFooterItem : CodeViewItem() {
    override val type: Int get() = R.id.lessons_footer

    override fun makeView(ctx: Context): View = TextView(ctx).apply {
        gravity = Gravity.CENTER
        setText(R.string.stay_tuned)
        val pad = ctx.dpToPx(24)
        setPadding(0, pad, 0, pad)
    }
}

/**
 * An optional row for the top of the lessons list (a banner, a reminder, progress). Its owner sets
 * [item]; [provide] hands it to the list builder only while there is one.
 */
class LessonsListEntry {
    @Volatile
    var item: GenericItem? = null

    fun provide(action: (Any?) -> Any) {
        item?.let { action(it) }
    }
}

/** Adds the row a [LessonsListEntry] provides to [items]; kind 17 (banner) is the only kind. */
class ValidationEventAction(val kind: Int, val items: MutableList<Any>, val sectionProgress: Map<*, *>) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = items.add(value!!)
}

/** Adds the progress row to [items]; the progress map and fragment are kept as the caller passes them. */
class ProgressActionLambda(
    val sectionProgress: Map<*, *>,
    val items: MutableList<Any>,
    val fragment: LessonsFragment,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = items.add(value!!)
}

/** The reminder-row adder of the lessons list (kind 0), under the shared lambda's name. */
fun ReminderActionLambda(kind: Int, items: MutableList<Any>): (Any?) -> Any = { items.add(it!!) }

/** The breed list's gap between two rows: the same thin line, with [space] above and below. */
@Suppress("UNUSED_PARAMETER")
fun SpacerItem(space: SpaceSize, label: CharSequence?, colorRes: Int, lineDp: Int): GenericItem = DividerItem(space, space)
