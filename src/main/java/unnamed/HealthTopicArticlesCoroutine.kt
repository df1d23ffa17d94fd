package unnamed

import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.HealthArticle
import kotlinx.coroutines.CoroutineScope
import com.miralix.godog.data.entity.HealthTopic

/** Loads the articles stored under [topic] and returns the awaited result. */
internal fun healthTopicArticlesCoroutine(
    topic: HealthTopic
): suspend CoroutineScope.() -> Any? = {
    val documentId = topic.documentId
    val pendingResult = MutableLiveValue<ResetResult>()

    FirestoreRepository.loadSubCollection(
        SubCollection.ARTICLES,
        documentId,
        HealthArticle::class.java,
        pendingResult,
        Source.DEFAULT
    )
    pendingResult.awaitValue()
}
