package unnamed

import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic

/** Loads the articles stored under [topic] and returns the awaited result. */
internal fun healthTopicArticlesCoroutine(
    topic: HealthTopic
): suspend LaunchScope.() -> Any? = {
    val documentId = topic.documentId
    val pendingResult = PendingResult()

    DogDataManager.loadDucks(
        SubCollection.ARTICLES,
        documentId,
        HealthArticle::class.java,
        pendingResult,
        FetchSource.DEFAULT
    )
    ResultAwaiter.await(pendingResult)
}
