package unnamed

import com.miralix.godog.data.entity.HealthArticle

/** List helpers: ordering and safe lookup. */
object DateRangeUtils {
    fun <T> select(order: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(order)
    fun <T> sortSessions(order: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(order)

    /** Articles in their editorial order. */
    fun sortArticles(articles: Iterable<HealthArticle>): List<HealthArticle> = articles.sortedBy { it.order }

    /** The item at index, or null past either end. */
    fun getItemAt(index: Int, items: List<*>): Any? = items.getOrNull(index)
}
