package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.FirebaseFirestore
import com.miralix.godog.data.entity.HealthArticle
import com.miralix.godog.data.entity.HealthTopic

/**
 * The health topics, each with its articles, in their `order`: read once, on first use, from the
 * "health" collection (of the Firestore stand-in) and each topic's "articles" subcollection.
 */
val DogDataManager.healthTopicsSource: LiveData<List<HealthTopic>> get() = HealthTopics.source

private object HealthTopics {
    val source: MutableLiveData<List<HealthTopic>> by lazy { MutableLiveData<List<HealthTopic>>().also(::load) }

    private fun load(target: MutableLiveData<List<HealthTopic>>) {
        val health = FirebaseFirestore.getInstance().collection(SubCollection.ARTICLES.parentCollection())
        health.get().addOnSuccessListener { topics ->
            val loaded = topics.documents.mapNotNull { doc ->
                doc.toObject(HealthTopic::class.java)?.also { it.documentId = doc.id }
            }.sortedBy { it.order }
            // Articles come per topic; the list is published once every topic has its own.
            var pending = loaded.size
            if (pending == 0) target.value = loaded
            loaded.forEach { topic ->
                health.document(topic.documentId).collection(SubCollection.ARTICLES.collectionName).get()
                    .addOnCompleteListener { task ->
                        topic.articles = task.result?.documents.orEmpty().mapNotNull { doc ->
                            doc.toObject(HealthArticle::class.java)?.also {
                                it.documentId = doc.id
                                it.parentDocumentId = topic.documentId
                            }
                        }.sortedBy { it.order }
                        if (--pending == 0) target.value = loaded
                    }
            }
        }
    }

    private fun SubCollection.parentCollection() = FirestoreRepository.getCollectionName(parentClass)
}
