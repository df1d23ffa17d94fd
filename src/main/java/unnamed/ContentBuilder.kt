package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.App
import com.miralix.godog.R
import java.util.Locale

// The articles were written against several namings of one builder; they all meet here.
typealias ArticleBuilder = ContentBuilder
typealias ArticleTextStyles = TextStyles
typealias Icon = ImageItem
typealias ExpertBadge = ImageItem
typealias ImageContent = ImageItem

/**
 * A built-in article: its list entry ([id], [icon], [title]) and its page, which the subclass
 * writes into a [ContentBuilder] (either hook).
 */
abstract class ContentItem(val cardId: Long, @DrawableRes val logo: Int, val title: String, header: Int? = null) {
    /** The full-size picture of the list entry, if any. */
    val fullImage: Int? = header

    val id: Long get() = cardId

    open fun buildContent(builder: ContentBuilder) {}
    open fun ContentBuilder.buildModels() {}

    /** The page's list items, built once on first use. */
    val content: Lazy<List<GenericItem>> = lazy {
        ContentBuilder().also { buildContent(it); it.buildModels() }.build()
    }
    companion object {
        /** The built-in articles by id; a section lists only ids found here. */
        val articlesById get() = ArticleItemFactory.factories
    }
}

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

/** Collects the images a carousel block adds, in order; [satItems] are their list items. */
class CarouselBuilder {
    val images = ArrayList<ImageItem>()
    val satItems: List<GenericItem> by lazy { images.map { DrawableItem(ContextCompat.getDrawable(App.instance, it.resId)!!) } }
    fun add(image: ImageItem) {
        images += image
    }
    fun addItem(image: ImageItem) = add(image)
}

/** A text of its own look (a tip or note), tagged with a chapter id or null. */
class TextBlock(val id: Long?, val text: CharSequence)
typealias NoteItem = TextBlock

/** A tip or note shown apart from the body text: bold, on a tinted ground. */
fun CalloutItem(block: TextBlock): GenericItem = ArticleBlock(ArticleBlock.TEXT, block.id) {
    (it as TextView).also(TextStyles.SECTION_TITLE::applyTo).text = block.text
    it.setBackgroundColor(0x1F4CAF50)
}
fun NoteBlock(note: NoteItem) = CalloutItem(note)

/** A piece of an article that adds itself to a builder. */
interface ArticleElement {
    fun applyTo(builder: ArticleBuilder)
}

object TextFormatting {
    /** The string with the styling its resource carries (bold, italics). */
    fun spannable(context: Context, @StringRes res: Int): CharSequence = context.getText(res)
}

/**
 * Builds an article page as list items, top to bottom in call order. Spaces are in dp; texts
 * tagged with a chapter id are where that chapter's entry scrolls to.
 */
open class ContentBuilder {
    val items = ArrayList<Any>()

    fun build(): List<GenericItem> = items.filterIsInstance<GenericItem>()

    /** The block's row layout, emptied: blocks of one kind share recycled views. */
    private fun rows(v: View, orientation: Int = LinearLayout.VERTICAL) =
        (v as LinearLayout).also { it.removeAllViews(); it.orientation = orientation }

    private fun dp(v: View, value: Int) = (value * v.resources.displayMetrics.density).toInt()

    fun addSpace(padding: Int) {
        items += ArticleBlock(ArticleBlock.SPACE, null) { it.layoutParams = it.layoutParams.apply { height = dp(it, padding) } }
    }
    fun addSpacing(value: Int) = addSpace(value)
    fun space(value: Int) = addSpace(value)
    fun vertical(value: Int) = addSpace(value)
    fun verticalSpace(value: Int) = addSpace(value)

    fun addText(id: Long? = null, text: CharSequence, style: TextStyles = TextStyles.BODY) {
        items += ArticleBlock(ArticleBlock.TEXT, id) { (it as TextView).also(style::applyTo).text = text }
    }
    fun addText(text: CharSequence) = addText(null, text)
    fun text(id: Long?, text: CharSequence, style: TextStyles = TextStyles.BODY) = addText(id, text, style)
    fun title(id: Long?, title: CharSequence, titleStyle: TextStyles) = addText(id, title, titleStyle)

    /** The image as a DrawableItem; pages are built when first shown, once the app has started. */
    fun addImage(badge: ImageItem) {
        items += DrawableItem(ContextCompat.getDrawable(App.instance, badge.resId)!!)
    }
    fun image(image: ImageItem) = addImage(image)
    fun picture(image: ImageItem) = addImage(image)
    fun badgeImage(image: ImageItem) = addImage(image)
    fun addHeaderImage(@DrawableRes res: Int) = addImage(ImageItem(res))
    fun setHeaderImage(@DrawableRes res: Int) = addHeaderImage(res)
    fun header(@DrawableRes res: Int) = addHeaderImage(res)
    fun img(@DrawableRes res: Int) = addHeaderImage(res)
    fun image(@DrawableRes drawable: Int) = addHeaderImage(drawable)

    /** Adds the image for the app's language, English's where the language has none. */
    fun addLocalizedImage(images: Map<Language, Int>) {
        val lang = Language.entries.firstOrNull { it.locale.language == Locale.getDefault().language }
        (images[lang] ?: images[Language.ENG])?.let { addHeaderImage(it) }
    }
    fun localizedImage(images: Map<Language, Int>) = addLocalizedImage(images)
    fun addArticleImages(images: Map<Language, Int>) = addLocalizedImage(images)

    /**
     * A space of [spacing] dp, then the image; returns [chapterId] for the heading that follows,
     * which the chapter entry then scrolls to.
     */
    fun addImageWithSpace(image: ImageItem, spacing: Int, chapterId: Long): Long {
        addSpace(spacing)
        addImage(image)
        return chapterId
    }
    fun addImage(image: ImageItem, spacing: Int, parentId: Long) = addImageWithSpace(image, spacing, parentId)
    fun addImageAndSpace(image: ImageItem, spacing: Int, chapterId: Long) = addImageWithSpace(image, spacing, chapterId)
    fun imageWithSpacing(image: ImageItem, dp: Int, chapterId: Long) = addImageWithSpace(image, dp, chapterId)
    fun picture(image: ImageItem, spacing: Int, chapterId: Long) = addImageWithSpace(image, spacing, chapterId)

    /** The expert badge: icon beside a text of at most [maxLinesOfText] lines. */
    fun addIconText(icon: ImageItem, text: CharSequence, maxLinesOfText: Int) {
        items += ArticleBlock(ArticleBlock.LIST, null) { v ->
            val row = rows(v, LinearLayout.HORIZONTAL)
            row.addView(ImageView(v.context).apply { setImageResource(icon.resId) })
            row.addView(TextView(v.context).apply { this.text = text; maxLines = maxLinesOfText })
        }
    }
    fun addIconWithText(badge: ImageItem, text: CharSequence, maxLinesOfText: Int) = addIconText(badge, text, maxLinesOfText)
    fun addImageWithCaption(image: ImageItem, text: CharSequence, lines: Int) = addIconText(image, text, lines)
    fun addImageWithText(image: ImageItem, text: CharSequence, lines: Int) = addIconText(image, text, lines)
    fun imageWithText(image: ImageItem, text: CharSequence, size: Int) = addIconText(image, text, size)
    fun addItem(image: ImageItem, text: CharSequence, lines: Int) = addIconText(image, text, lines)
    fun item(image: ImageItem, text: CharSequence, lines: Int) = addIconText(image, text, lines)
    fun addIconItem(image: ImageItem, text: CharSequence, offsetDp: Int) = addIconText(image, text, offsetDp)
    fun information(image: ImageItem, text: CharSequence, lines: Int) = addIconText(image, text, lines)
    fun author(image: ImageItem, text: CharSequence, lines: Int) = addIconText(image, text, lines)
    fun echoed(image: ImageItem, text: CharSequence, lines: Int) = addIconText(image, text, lines)
    fun expertBadge(image: ImageItem, text: CharSequence, style: Int) = addIconText(image, text, style)

    /** The table of contents; a tap hands the chapter to [listener]. */
    fun addChapters(chapters: List<Chapter>, listener: (Chapter) -> Unit) {
        items += ArticleBlock(ArticleBlock.LIST, null) { v ->
            val l = rows(v)
            for (c in chapters) l.addView(TextView(v.context).apply {
                text = c.text
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, 12, 0, 12)
                setOnClickListener { listener(c) }
            })
        }
    }
    fun addChapterList(chapters: List<Chapter>, listener: (Chapter) -> Unit) = addChapters(chapters, listener)
    fun addNavigation(items: List<Chapter>, onNavigationItemClick: (Chapter) -> Unit) = addChapters(items, onNavigationItemClick)
    fun chapters(chapters: List<Chapter>, listener: (Chapter) -> Unit) = addChapters(chapters, listener)
    fun content(chapters: List<Chapter>, listener: (Chapter) -> Unit) = addChapters(chapters, listener)
    fun contents(chapters: List<Chapter>, listener: (Chapter) -> Unit) = addChapters(chapters, listener)

    /** A list, numbered or with bullets; [bold] sets the items' weight. */
    fun addList(items: List<CharSequence>, bold: Boolean = false, numbered: Boolean = false) {
        this.items += ArticleBlock(ArticleBlock.LIST, null) { v ->
            val l = rows(v)
            items.forEachIndexed { i, s ->
                l.addView(TextView(v.context).apply {
                    text = if (numbered) "${i + 1}. $s" else "• $s"
                    if (bold) setTypeface(typeface, Typeface.BOLD)
                })
            }
        }
    }
    fun addBulletList(items: List<CharSequence>, ordered: Boolean = false) = addList(items, numbered = ordered)
    fun bullets(items: List<CharSequence>, bold: Boolean = false) = addList(items, bold)
    fun simpleList(items: List<CharSequence>, isCheckList: Boolean = false) = addList(items)
    fun list(items: List<CharSequence>, ordered: Boolean = false) = addList(items, numbered = ordered)
    fun numbered(text: List<CharSequence>, shouldBold: Boolean = false) = addList(text, shouldBold, true)
    fun addStyledTexts(texts: Sequence<CharSequence>, list: Boolean) = addList(texts.toList(), numbered = list)

    /** Bullets one by one; [addBullets] gathers those its scope adds into one list. */
    private var pending: ArrayList<CharSequence>? = null
    fun addBullet(text: CharSequence, maskElement: Boolean = false) {
        pending?.add(text) ?: addList(listOf(text), maskElement)
    }
    fun bullet(text: CharSequence) = addBullet(text)
    fun addBullets(scope: ContentBuilder.() -> Unit) {
        val list = ArrayList<CharSequence>().also { pending = it }
        scope()
        pending = null
        addList(list)
    }

    fun addAttention(text: CharSequence) {
        items += AttentionItem(text)
    }

    /** A carousel block: [scope] adds its images (a [CarouselBuilder]), shown side by side. */
    fun addBlock(scope: (Nothing) -> Any?) {
        val carousel = CarouselBuilder()
        @Suppress("UNCHECKED_CAST")
        (scope as (CarouselBuilder) -> Any?)(carousel)
        items += IlacRootItem(carousel)
    }
    fun addCustomBlock(scope: (Nothing) -> Any?) = addBlock(scope)
    fun addView(scope: (Nothing) -> Any?) = addBlock(scope)
}

// Chapter lists whose listener takes the chapter's id. Extensions, so that a listener of any
// value still picks the member (members win), where two members would be ambiguous.
@JvmName("addChapterIds")
fun ContentBuilder.addChapters(chapters: List<Chapter>, listener: (Long) -> Unit) =
    addChapters(chapters) { c: Chapter -> listener(c.chapterId) }
@JvmName("addChapterListIds")
fun ContentBuilder.addChapterList(chapters: List<Chapter>, listener: (Long) -> Unit) = addChapters(chapters, listener)
@JvmName("chapterIds")
fun ContentBuilder.chapters(chapters: List<Chapter>, listener: (Long) -> Unit) = addChapters(chapters, listener)

/** A string resource with its styling (bold, links) kept. */
fun getStyledText(context: Context, @StringRes res: Int): CharSequence = context.getText(res)

/** The builder calls some articles make as static helpers. */
object ContentHelper {
    fun addImage(builder: ContentBuilder, image: ImageItem, spacing: Int, chapterId: Long) =
        builder.addImageWithSpace(image, spacing, chapterId)
    fun addChapterImage(builder: ContentBuilder, image: ImageItem, spacing: Int, chapterId: Long) =
        builder.addImageWithSpace(image, spacing, chapterId)
    fun addImageAndSpace(builder: ContentBuilder, image: ImageItem, spacing: Int, chapterId: Long) =
        builder.addImageWithSpace(image, spacing, chapterId)
    fun addImageSection(contentBuilder: ContentBuilder, imageItem: ImageItem, topPadding: Int, chapterId: Long) =
        contentBuilder.addImageWithSpace(imageItem, topPadding, chapterId)
}

/** Consecutive texts of a [ContentBuilder2] section, kept together as one list. */
class ContentGroup(val owner: ContentBuilder2) {
    val items = ArrayList<ItemModel>()
}

/** One text of a [ContentGroup] and what a tap on it does, if anything. */
class ItemModel(val value: CharSequence, val onClick: Function0<*>?)

object TextBuilderHelper {
    /** Adds string [res] to [builder]; [label] names the call for error reports only. */
    fun addString(context: Context, @StringRes res: Int, label: String, builder: ContentBuilder2) =
        builder.addText(context.getString(res))
}
