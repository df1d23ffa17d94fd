package unnamed

import kotlinx.coroutines.CoroutineScope

import com.miralix.godog.view.health.ArticlesView

class ArticlesLoadAction(
    private val screen: ArticlesScreen,
    private val params: ArticlesRequest,
    private val items: List<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both loads start before the view update runs, so articles and topics are fetched
        // concurrently.
        val articles = ViewUtils.startAsync(scope, HealthArticlesCollector(null, params, items))
        val topics = ViewUtils.startAsync(scope, HealthTopicsMapper(null, params, items))
        val articlesView: ArticlesView = screen.articlesView
        ViewUtils.runOn(Dispatchers.Default, ArticlesViewUpdate(articlesView, topics, articles, null))
    }
}
