package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.FirebaseFirestore
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic

/**
 * The health topics, each with its articles, in their `order`: followed from first use in the
 * "health" collection (of the Firestore stand-in) and each topic's "articles" subcollection.
 */
val DogDataManager.healthTopicsSource: LiveData<List<HealthTopic>> get() = HealthTopics.source

private object HealthTopics {
    val source: MutableLiveData<List<HealthTopic>> by lazy { MutableLiveData<List<HealthTopic>>().also(::load) }

    /**
     * Follows the collection and each topic's articles, as the dog sources follow theirs; the
     * list is published once every topic has its articles, and again on each change.
     */
    private fun load(target: MutableLiveData<List<HealthTopic>>) {
        val health = FirebaseFirestore.getInstance().collection(SubCollection.ARTICLES.parentCollection())
        val articles = HashMap<String, List<HealthArticle>>()
        val followed = HashSet<String>()
        var loaded = emptyList<HealthTopic>()
        fun publish() {
            if (loaded.all { it.documentId in articles }) target.value = loaded.onEach { it.articles = articles.getValue(it.documentId) }
        }
        health.addSnapshotListener { topics, _ ->
            if (topics == null) return@addSnapshotListener
            loaded = topics.documents.mapNotNull { doc ->
                doc.toObject(HealthTopic::class.java)?.also { it.documentId = doc.id }
            }.sortedBy { it.order }
            loaded.filter { followed.add(it.documentId) }.forEach { topic ->
                health.document(topic.documentId).collection(SubCollection.ARTICLES.collectionName)
                    .addSnapshotListener { list, _ ->
                        if (list == null && topic.documentId in articles) return@addSnapshotListener
                        articles[topic.documentId] = list?.documents.orEmpty().mapNotNull { doc ->
                            doc.toObject(HealthArticle::class.java)?.also {
                                it.documentId = doc.id
                                it.parentDocumentId = topic.documentId
                            }
                        }.sortedBy { it.order }
                        publish()
                    }
            }
            publish()
        }
    }

    private fun SubCollection.parentCollection() = FirestoreRepository.getCollectionName(parentClass)
}
