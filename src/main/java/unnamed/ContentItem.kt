package unnamed

import androidx.annotation.DrawableRes
import com.mikepenz.fastadapter.GenericItem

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
