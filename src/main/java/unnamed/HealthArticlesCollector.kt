/*
 * Builds the list items for popular health articles. Every article in the given topics whose id is
 * in the remote popular list is kept, sorted and wrapped as an article item. When any remain, they
 * are framed by spacers of size 24.
 */
package unnamed

import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic

class HealthArticlesCollector(
    @JvmField val source: ReminderHealthFragment,
    @JvmField val topics: List<HealthTopic>
) {
    fun collect(): List<Any> {
        val popularArticleIds = RemoteConfig.getList("healthPopularArticlesInfo")
        val allArticles = mutableListOf<HealthArticle>()
        topics.forEach { topic ->
            topic.articles.forEach { article ->
                if (popularArticleIds.contains(article.documentId)) {
                    allArticles.add(article)
                }
            }
        }

        val articleItems = DateRangeUtils.sortArticles(allArticles)
            .map { article ->
                ArticleItem(article)
            }

        return buildList<Any> {
            // When no articles match, the result is an empty list with no spacers.
            if (articleItems.isNotEmpty()) {
                add(HorizontalSpaceItem(SpaceSize(24)))
                addAll(articleItems)
                add(HorizontalSpaceItem(SpaceSize(24)))
            } else {
                addAll(articleItems)
            }
        }
    }
}
