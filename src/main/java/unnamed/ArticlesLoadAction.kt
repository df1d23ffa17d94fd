/*
 * Loads health articles and topic data for the given topics in parallel in the caller's scope. It
 * then sets both on the articles view on the main thread, topics first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.view.health.ArticlesView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ArticlesLoadAction(
    private val screen: ReminderHealthFragment,
    private val params: List<HealthTopic>,
    private val items: List<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val articles = scope.async { HealthArticlesCollector(screen, params).collect() }
        val topics = scope.async { HealthTopicsMapper(screen, params).map() }
        // The !! throws if the fragment's binding is already gone when this line runs.
        val articlesView: ArticlesView = screen.binding!!.articlesView
        // Topics are awaited before articles, and an exception from either async is rethrown here.
        withContext(Dispatchers.Main) { articlesView.setTopics(topics.await()); articlesView.setArticles(articles.await()) }
    }
}
