package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.BaseManagedEntity
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.User
import java.time.Instant
import java.util.ArrayList

/**
 * Singleton that maps entity classes to Firestore collections and wraps reads, writes and
 * listeners; async results are delivered through the returned or passed Gh0.
 */
object FirestoreRepository {
    /**
     * Snapshot registrations keyed by listenerKey, so a key holds at most one live listener from
     * listenSubCollection.
     */
    private val listeners = ListenerMap()

    fun deleteDocument(path: String) = getFirestore().document(path).delete()

    /**
     * Path is <parent collection>/parentDocumentId/<subcollection>/documentId; the delete Task is
     * not returned to the caller.
     */
    fun deleteSubCollectionEntity(entity: BaseSubCollectionManagedEntity) {
        val subCollection = entity.subCollectionType()
        getFirestore()
            .collection(getCollectionName(subCollection.parentClass))
            .document(entity.parentDocumentId)
            .collection(subCollection.collectionName)
            .document(entity.documentId)
            .delete()
    }

    /**
     * The Task is returned before the runnable runs on pr0.d; it completes through source1, which
     * the runnable holds in field c.
     */
    fun fetchDocument(path: String): Task<Any> {
        val source = MM.a().c()
        val documentReference = source.a(path)
        val source1: TaskCompletionSource<Any> = TaskCompletionSource()
        val fetchRunnable = nA(0)
        fetchRunnable.b = documentReference
        fetchRunnable.c = source1
        val storage = documentReference.b
        val app = storage.a
        app.a()
        fetchRunnable.d = aJ(
            app.a,
            storage.b?.get() as s00?,
            storage.c?.get() as P00?,
            600000L
        )
        pr0.d.execute(fetchRunnable)
        return source1.getTask()
    }

    /**
     * With convert the id is "<epoch seconds>_<id>", so ids made in the same second share a
     * prefix; without it only aQ0.b() is used.
     */
    fun generateId(convert: Boolean): String {
        return if (convert) "${Instant.now().epochSecond}_${aQ0.b()}" else aQ0.b()
    }

    /**
     * Matches exact classes only: subclasses and any other type throw
     * UnsupportedOperationException.
     */
    fun getCollectionName(valueType: Class<*>): String = when (valueType) {
        Dog::class.java -> "dogs"
        DogBreed::class.java -> "breeds"
        User::class.java -> "users"
        Lesson::class.java -> "lessons"
        Section::class.java -> "sections"
        HealthTopic::class.java -> "health"
        else -> throw UnsupportedOperationException("${valueType.kotlin} is not supported")
    }

    /**
     * One dailyProgress query per dog id. whenAllSuccess calls the listener only if every query
     * succeeds, and no failure listener is attached. An empty id list succeeds at once with no
     * results.
     */
    fun loadDogsProgress(dogsIds: List<String>, listener: Function1<*, *>) {
        val collection =
            getFirestore().collection(getCollectionName(Dog::class.java))
        val tasks = ArrayList<Task<*>>()
        val results = ArrayList<Any>()
        for (id in dogsIds) {
            tasks.add(collection.document(id).collection("dailyProgress").get(Source.DEFAULT))
        }
        Tasks.whenAllSuccess<Any>(tasks).addOnSuccessListener(SuccessListener(0, ReminderActionLambda(listener, results, dogsIds, 4)))
    }

    /**
     * Returns immediately; the Gh0 is filled later by UserLoadListener.
     */
    fun loadUser(id: String): Gh0 {
        val dogResult = Gh0()
        val collectionName = getCollectionName(User::class.java)
        getFirestore()
            .collection(collectionName)
            .document(id)
            .get()
            .addOnCompleteListener(UserLoadListener(dogResult, id))
        return dogResult
    }

    /**
     * Path is <REMINDERS parent collection>/parentDocumentId/reminders/id.
     */
    fun loadReminder(id: String, parentDocumentId: String): Gh0 {
        val subCollection = SubCollection.REMINDERS
        val dogResult = Gh0()
        getFirestore()
            .collection(getCollectionName(subCollection.parentClass))
            .document(parentDocumentId)
            .collection("reminders")
            .document(id)
            .get()
            .addOnCompleteListener(CollectionLoadListener(parentDocumentId, dogResult, id))
        return dogResult
    }

    /**
     * source chooses between server, cache or default lookup; the result arrives in the returned
     * Gh0.
     */
    fun loadCollection(valueType: Class<*>, source: Source): Gh0 {
        val dogResult = Gh0()
        val collectionName = getCollectionName(valueType)
        getFirestore()
            .collection(collectionName)
            .get(source)
            .addOnCompleteListener(CollectionLoadListener(source, collectionName, valueType, dogResult, 0))
        return dogResult
    }

    fun loadSubCollection(
        subCollection: SubCollection,
        parentDocumentId: String,
        valueType: Class<*>,
        dogResult: Gh0,
        source: Source,
    ) {
        val parentCollectionName = getCollectionName(subCollection.parentClass)
        getFirestore()
            .collection(parentCollectionName)
            .document(parentDocumentId)
            .collection(subCollection.collectionName)
            .get(source)
            .addOnCompleteListener(CollectionLoadListener(valueType, dogResult, parentDocumentId, subCollection))
    }

    /**
     * When a refetch is needed the retry uses fetchSource and fetchDogResult, and dogResult is
     * left untouched in that branch.
     */
    fun handleFetchResult(
        fetchSource: Class<*>,
        fetchDogResult: Gh0,
        valueType: Class<*>,
        dogResult: Gh0,
        task: Task<*>,
    ) {
        if (ResultUtils.shouldRefetch(task)) {
            pp.x(
                wS.a, null, null,
                ListenerWrapperCoroutine(fetchSource, fetchDogResult, null),
                3
            )
        } else {
            resolveTaskResult(valueType, dogResult, task, null)
        }
    }

    /**
     * Any previous listener for the key is removed even when parentDocumentId is blank; in that
     * case nothing new is registered and the returned Gh0 receives no data.
     */
    fun listenSubCollection(
        valueType: Class<*>,
        listenerKey: String,
        subCollection: SubCollection,
        parentDocumentId: String,
    ): Gh0 {
        val listeners = this.listeners
        val previous = listeners.get(listenerKey) as ListenerRegistration?
        previous?.remove()
        val dogResult = Gh0()
        if (parentDocumentId.isNotBlank()) {
            val parentCollectionName = getCollectionName(subCollection.parentClass)
            val registration: ListenerRegistration = getFirestore()
                .collection(parentCollectionName)
                .document(parentDocumentId)
                .collection(subCollection.collectionName)
                .addSnapshotListener(DocumentListener(dogResult, valueType, parentDocumentId))
            listeners.put(listenerKey, registration)
        }
        return dogResult
    }

    /**
     * One instance per component under "(default)"; the lock ensures concurrent first calls create
     * only one.
     */
    fun getFirestore(): FirebaseFirestore {
        val component = NL.d().b(WM::class.java) as WM
        VM.c(component, "Firestore component is not present.")
        synchronized(component) {
            var firestore = component.a.get("(default)") as FirebaseFirestore?
            if (firestore == null) {
                firestore = FirebaseFirestore.d(
                    component.c,
                    component.b,
                    component.d,
                    component.e,
                    component.f
                )
                component.a.put("(default)", firestore!!)
            }
            return firestore
        }
    }

    /**
     * Success with a null snapshot posts an ErrorEvent; documents that map to null are dropped, so
     * ResetSuccess may hold an empty list. On failure the message may be null.
     */
    fun resolveTaskResult(
        valueType: Class<*>,
        dogResult: Gh0,
        task: Task<*>,
        parentId: String?,
    ) {
        if (task.isSuccessful) {
            val querySnapshot = task.result as er0?
            val documents: ArrayList<XC>?
            if (querySnapshot != null) {
                val viewSnapshot = querySnapshot.b
                // Presized to the document count.
                val snapshots = ArrayList<XC>(viewSnapshot.b.a.size())
                val documentSet = viewSnapshot.b.b.iterator() as SY
                while (documentSet.b.hasNext()) {
                    val next = documentSet.next() as Fh0
                    val metadata = viewSnapshot.e
                    val key = next.a
                    // Per-document pending-write flag taken from the view's mutated keys.
                    val hasPendingWrites = viewSnapshot.f.a.h(key)
                    snapshots.add(Zq0(querySnapshot.c, next.a, next, metadata, hasPendingWrites))
                }
                documents = snapshots
            } else {
                documents = null
            }
            val entriesList = ArrayList<BaseEntity>()
            if (documents == null) {
                val errorMessage = "Could not find such collection"
                dogResult.k(ErrorEvent(errorMessage = errorMessage))
            } else {
                for (documentReference in documents) {
                    val entity: BaseEntity? = EntityMapper.toEntity(
                        documentReference,
                        valueType,
                        parentId
                    )
                    if (entity != null) entriesList.add(entity)
                }
                dogResult.k(ResetSuccess(entriesList))
            }
        } else {
            val errorMessage = task.exception?.localizedMessage
            dogResult.k(ErrorEvent(errorMessage = errorMessage))
        }
    }

    /**
     * Only server reads refresh the stored version, so cache reads never mark data as current.
     * Other classes are ignored.
     */
    fun updateVersion(source: Class<*>, serverSource: Source) {
        if (serverSource == Source.SERVER) {
            when (source) {
                DogBreed::class.java -> {
                    LocaleProvider.breedsVersion = RemoteConfig.instance.b("breedsVersion")
                }
                Lesson::class.java -> {
                    LocaleProvider.lessonsVersion = RemoteConfig.instance.b("lessonsVersion")
                }
            }
        }
    }

    fun save(valueType: Class<*>, entity: BaseManagedEntity, callback: (Task<Void>?) -> Unit) {
        // Assigns the id on the entity itself before writing, so the caller sees the generated id.
        if (entity.documentId.isBlank()) entity.documentId = generateId(false)
        val reference = getFirestore()
            .collection(getCollectionName(valueType))
            .document(entity.documentId)
        // The write is limited to the fields given by mergeFields.
        val setOptions = DB0.a(entity.mergeFields())

        reference.set(entity, setOptions).addOnCompleteListener(CompletionCallback(1, callback))
    }

    fun saveSubCollectionEntity(
        valueType: Class<*>,
        entity: BaseSubCollectionManagedEntity,
        subCollection: SubCollection,
        callback: (Task<Void>?) -> Unit,
    ) {
        // Same id assignment as save; parentDocumentId must already be set, since it forms the
        // path.
        if (entity.documentId.isBlank()) entity.documentId = generateId(false)
        val reference = getFirestore()
            .collection(getCollectionName(subCollection.parentClass))
            .document(entity.parentDocumentId)
            .collection(subCollection.collectionName)
            .document(entity.documentId)

        reference.set(entity, DB0.a(entity.mergeFields())).addOnCompleteListener(CompletionCallback(2, callback))
    }
}
