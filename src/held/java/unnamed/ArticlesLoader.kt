/*
 * Fetches articles in whatever context the calling coroutine uses, then switches to the main
 * dispatcher to show them in the view.
 */
package unnamed

import com.miralix.godog.view.health.ArticlesView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArticlesView.loadArticles(repository: ArticlesRepository) {
    val result = repository.fetchArticles()
    withContext(Dispatchers.Main) {
        showArticles(result)
    }
}
