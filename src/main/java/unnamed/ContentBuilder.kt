package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.GenericItem
import com.miralix.godog.App
import java.util.Locale

// The articles were written against several namings of one builder; they all meet here.
typealias ArticleBuilder = ContentBuilder
typealias ArticleTextStyles = TextStyles
typealias Icon = ImageItem
typealias ExpertBadge = ImageItem
typealias ImageContent = ImageItem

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
