package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.google.firebase.storage.FirebaseStorage
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.BaseManagedEntity
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.DailyProgress
import java.time.Instant
import java.util.ArrayList
import com.miralix.godog.data.entity.subcollection.WalkingSession

/**
 * Singleton that maps entity classes to Firestore collections and wraps reads, writes and
 * listeners; async results are delivered through the returned or passed live value.
 */
object FirestoreRepository {
    /**
     * Snapshot registrations keyed by listenerKey, so a key holds at most one live listener from
     * listenSubCollection.
     */
    val listeners = HashMap<String, ListenerRegistration>()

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
     * Deletes the Storage file at path (a dog's avatar); the Task fails when there is none.
     */
    fun deleteStorageFile(path: String): Task<Void> = FirebaseStorage.getInstance().reference.child(path).delete()

    /**
     * With convert the id is "<epoch seconds>_<id>", so ids made in the same second share a
     * prefix; without it only the generated document id is used.
     */
    val instance: FirestoreRepository get() = this

    fun newId(convert: Boolean): String = generateId(convert)

    fun generateId(convert: Boolean): String {
        val id = getFirestore().collection("ids").document().id
        return if (convert) "${Instant.now().epochSecond}_$id" else id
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
     * results. The listener receives one list of progresses per dog, in dogsIds order.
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
     * Returns immediately; the live value is filled later by UserLoadListener.
     */
    fun loadUser(id: String): MutableLiveValue<User?> {
        val dogResult = MutableLiveValue<User?>()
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
    fun loadReminder(id: String, parentDocumentId: String): MutableLiveValue<ResetResult> {
        val subCollection = SubCollection.REMINDERS
        val dogResult = MutableLiveValue<ResetResult>()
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
     * live value.
     */
    fun loadCollection(valueType: Class<*>, source: Source): MutableLiveValue<ResetResult> {
        val dogResult = MutableLiveValue<ResetResult>()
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
        dogResult: MutableLiveValue<ResetResult>,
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
        fetchDogResult: MutableLiveValue<ResetResult>,
        valueType: Class<*>,
        dogResult: MutableLiveValue<ResetResult>,
        task: Task<*>,
    ) {
        if (!task.isSuccessful || (task.result as QuerySnapshot).isEmpty) {
            getFirestore().collection(getCollectionName(fetchSource)).get(Source.SERVER)
                .addOnCompleteListener(CollectionLoadListener(Source.SERVER, "", fetchSource, fetchDogResult, 0))
        } else {
            resolveTaskResult(valueType, dogResult, task, null)
        }
    }

    /**
     * Any previous listener for the key is removed even when parentDocumentId is blank; in that
     * case nothing new is registered and the returned live value receives no data.
     */
    fun listenSubCollection(
        valueType: Class<*>,
        listenerKey: String,
        subCollection: SubCollection,
        parentDocumentId: String,
    ): MutableLiveValue<ResetResult> {
        val listeners = this.listeners
        val previous = listeners.get(listenerKey) as ListenerRegistration?
        previous?.remove()
        val dogResult = MutableLiveValue<ResetResult>()
        if (parentDocumentId.isNotBlank()) {
            val parentCollectionName = getCollectionName(subCollection.parentClass)
            val registration: ListenerRegistration = getFirestore()
                .collection(parentCollectionName)
                .document(parentDocumentId)
                .collection(subCollection.collectionName)
                .addSnapshotListener(DocumentResultCallback(dogResult, valueType, parentDocumentId))
            listeners.put(listenerKey, registration)
        }
        return dogResult
    }

    /**
     * The default instance, which Firestore creates once.
     */
    fun getFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Success with a null snapshot posts an ErrorEvent; documents that map to null are dropped, so
     * ResetSuccess may hold an empty list. On failure the message may be null.
     */
    fun resolveTaskResult(
        valueType: Class<*>,
        dogResult: MutableLiveValue<ResetResult>,
        task: Task<*>,
        parentId: String?,
    ) {
        if (task.isSuccessful) {
            val querySnapshot = task.result as QuerySnapshot?
            val documents: List<DocumentSnapshot>?
            if (querySnapshot != null) {
                documents = querySnapshot.documents
            } else {
                documents = null
            }
            val entriesList = ArrayList<BaseEntity>()
            if (documents == null) {
                val errorMessage = "Could not find such collection"
                dogResult.postValue(ErrorEvent(errorMessage = errorMessage))
            } else {
                for (documentReference in documents) {
                    val entity: BaseEntity? = EntityMapper.toEntity(
                        documentReference,
                        valueType,
                        parentId
                    )
                    if (entity != null) entriesList.add(entity)
                }
                dogResult.postValue(ResetSuccess(entriesList))
            }
        } else {
            val errorMessage = task.exception?.localizedMessage
            dogResult.postValue(ErrorEvent(errorMessage = errorMessage))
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
                    LocaleProvider.breedsVersion = RemoteConfig.instance.getLong("breedsVersion")
                }
                Lesson::class.java -> {
                    LocaleProvider.lessonsVersion = RemoteConfig.instance.getLong("lessonsVersion")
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
        val setOptions = SetOptions.mergeFields(entity.mergeFields())

        reference.set(entity, setOptions).addOnCompleteListener(CompletionCallback(1, callback))
    }

    /** [save], by the name DogDataManager's user writes call it. */
    fun saveEntity(valueType: Class<*>, entity: BaseManagedEntity, callback: (Task<Void>?) -> Unit) =
        save(valueType, entity, callback)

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

        reference.set(entity, SetOptions.mergeFields(entity.mergeFields())).addOnCompleteListener(CompletionCallback(2, callback))
    }
}

/** Saves a subcollection entity; [callback] hears when the write ends. */
fun FirestoreRepository.save(type: Class<*>, entity: BaseSubCollectionManagedEntity, sub: SubCollection, callback: (Task<Void>?) -> Unit) =
    saveSubCollectionEntity(type, entity, sub, callback)

/**
 * Saves [entity] as a new document of [valueType]; the result gets ResetSuccess(entity) once
 * written, or an ErrorEvent with the failure.
 */
fun FirestoreRepository.addEntity(valueType: Class<*>, entity: BaseManagedEntity): MutableLiveValue<ResetResult> {
    val result = MutableLiveValue<ResetResult>()
    save(valueType, entity) { task ->
        result.value = if (task?.isSuccessful == true) ResetSuccess(entity) else ErrorEvent(exception = task?.exception)
    }
    return result
}

/**
 * Loads the walking sessions of every dog of [allDogs] but [dog]; [callback] gets ResetSuccess
 * of all of them, or the exception when a query fails.
 */
fun FirestoreRepository.loadWalkingSessions(allDogs: List<Dog>, dog: Dog, callback: (Any?) -> Any?) {
    val others = allDogs.filter { it.documentId != dog.documentId }
    val tasks: List<Task<*>> = others.map {
        getFirestore().collection(getCollectionName(Dog::class.java)).document(it.documentId)
            .collection(SubCollection.WALKING_SESSIONS.collectionName).get()
    }
    Tasks.whenAllSuccess<QuerySnapshot>(tasks).addOnSuccessListener { snapshots ->
        callback(ResetSuccess(snapshots.flatMapIndexed { i, it ->
            EntityMapper.toEntityList(it, WalkingSession::class.java, others[i].documentId)
        }))
    }.addOnFailureListener { callback(it) }
}
