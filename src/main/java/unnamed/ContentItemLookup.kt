package unnamed

import android.content.Context

/** The same built-in articles, as the content items sections list. */
object ContentItemLookup {
    fun find(id: Long, context: Context, onChapter: (Chapter) -> Unit): ContentItem? =
        ArticleItemFactory.factories[id]?.invoke(context, onChapter) as ContentItem?
}
