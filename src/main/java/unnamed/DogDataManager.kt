/*
 * Holds the signed-in user's data as observable sources and sends every write through
 * FirestoreRepository. Most sources are lazy and are built on first access. remindersSource and
 * lessonsProgressSource read userSource.value once at that moment, so they take whatever current
 * dog id is known then. Write paths chain callbacks: saveDog writes the dog, then either uploads
 * an avatar or sets the user's current dog, and only then sets its result. Reminder edits can
 * split a series into the stored reminder and a new copy that are saved together. The extensions
 * at the end adapt the object for other screens, including clearing and deleting the user's data.
 */
package unnamed

import android.net.Uri
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.DailyProgress
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.data.entity.updateWithUser
import java.time.ZoneId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.DelicateCoroutinesApi
import com.miralix.godog.App
import android.content.Intent
import com.miralix.godog.activity.SignUpSignInActivity

object DogDataManager {

    /**
     * Created on first access. Sources that derive a dog id from this value read it only once,
     * when they are built, and get null if the user has not loaded yet.
     */
    val userSource: MutableLiveValue<User> by lazy { BaseDataManager.loadUser() }

    /**
     * BaseDataManager.getDogsIds() is evaluated once, at this property's first access, not on
     * later reads.
     */
    val dogsSource: LiveValue<List<Dog>> by lazy { BaseDataManager.loadDogsBySeveralDogsIds(BaseDataManager.getDogsIds()) }

    val currentDogSource: LiveValue<Dog> by lazy { BaseDataManager.loadCurrentDog() }

    /**
     * The lazy initializer never runs again, so a later change of currentDogId does not rebuild
     * this source.
     */
    val remindersSource: LiveValue<List<Reminder>> by lazy { BaseDataManager.loadRemindersByDogId(userSource.value?.currentDogId) }

    val walkingSessionsSource by lazy { BaseDataManager.loadWalkingSessionsBySeveralDogsIds(BaseDataManager.getDogsIds()) }

    val lessonsSource: LiveValue<List<Lesson>> by lazy { BaseDataManager.loadLessons() }

    /**
     * Unlike the lazy sources, this load starts as soon as the object is initialized.
     */
    val sectionsSource = FirestoreRepository.loadCollection(Section::class.java, Source.DEFAULT)

    // Lessons are reloaded from the server when the stored version differs from the remote one
    val lessonsVersionSource = if (LocaleProvider.lessonsVersion != RemoteConfig.instance.getLong("lessonsVersion")){
        // The choice between server and cache is made once, at object initialization, using the
        // remote value available at that moment.
        FirestoreRepository.loadCollection(Lesson::class.java, Source.SERVER)
    }else {
        FirestoreRepository.loadCollection(Lesson::class.java, Source.CACHE)
    }

    val progressSource by lazy { BaseDataManager.loadProgress() }

    val currentSessionSource by lazy { BaseDataManager.loadCurrentSession() }

    /**
     * addPointsToDailyProgress expects a ResetSuccess here whose data is a list of DailyProgress.
     */
    val dailyProgressSource: MutableLiveValue<ResetResult> by lazy { BaseDataManager.loadDailyProgresses() }

    val lessonsProgressSource: MutableLiveValue<*> by lazy { BaseDataManager.loadLessonProgressByDogId(userSource.value?.currentDogId) }

    val statisticsSource by lazy { BaseDataManager.loadStatistics() }

    /**
     * clearLocalData sets a fresh Any here, so observers get a change signal that carries no data.
     */
    val emptySource = MutableLiveValue<Any>(Any())

    /**
     * Clears local storage, listeners and preferences first, then switches to the main dispatcher
     * only for the final emptySource update.
     */
    suspend fun clearLocalData() {
        LocalStorage.clear(true)
        // Each registered listener is removed, but the listeners map itself is not cleared here.
        for ((_, listener) in FirestoreRepository.listeners) {
            listener.remove()
        }
        val editor = PreferenceHolder.preferences.edit()
        editor.clear()
        editor.apply()
        withContext(Dispatchers.Main) {
            emptySource.value = Any()
        }
    }

    /**
     * Being a function, each call compares the versions again and starts a new collection load.
     */
    fun getDogBreedsSource(): MutableLiveValue<ResetResult> {
        // Breeds are reloaded from the server when the stored version differs from the remote one
        return if (LocaleProvider.breedsVersion != RemoteConfig.instance.getLong("breedsVersion")){
            FirestoreRepository.loadCollection(DogBreed::class.java, Source.SERVER)
        } else {
            FirestoreRepository.loadCollection(DogBreed::class.java, Source.CACHE)
        }
    }

    /**
     * Fire and forget: the empty callback means the caller never learns when, or whether, the
     * write finished.
     */
    fun saveReminder(reminder: Reminder) {
        FirestoreRepository.saveSubCollectionEntity(Reminder::class.java, reminder, SubCollection.REMINDERS) {}
    }

    fun addDogsToSession(walkingSession: WalkingSession, dogsToAdd: List<Dog>) {
        // The ids are added before the copies are made, so every per-dog copy lists all session
        // dogs, each once (a new walk already lists its dog). If the user is not loaded yet, the
        // ids are still added but nothing is saved.
        walkingSession.sessionDogsIds.addAll(dogsToAdd.map { it.documentId } - walkingSession.sessionDogsIds.toSet())
        dogsToAdd.forEach { dog ->
            val session = walkingSession.copy()
            session.dogId = dog.documentId
            session.parentDocumentId = dog.documentId
            val user: User? = userSource.value
            if (user != null) {
                session.walker = user
                FirestoreRepository.setSubCollectionEntity(
                    session,
                    session.parentDocumentId,
                    SubCollection.WALKING_SESSIONS,
                    session.id
                )
            }
        }

    }

    fun saveWalkingSession(walkingSession: WalkingSession, callback: (Any?) -> Unit) {
        // The same session is stored once under every participating dog
        for (dogId in walkingSession.sessionDogsIds) {
            // The one session object is re-pointed at each dog before its save. The callback goes
            // to every save, so it can run once per dog id, and never runs when sessionDogsIds is
            // empty.
            walkingSession.dogId = dogId
            walkingSession.parentDocumentId = dogId
            FirestoreRepository.saveSubCollectionEntity(WalkingSession::class.java, walkingSession, SubCollection.WALKING_SESSIONS, callback)
        }
    }

    fun updateDogsProgress(walkingSession: WalkingSession, dogsIds: List<String>, points: Long) {
        // Each dog's progress whose day holds the walk's start gets the points; a dog with no
        // progress for that day gets none.
        FirestoreRepository.loadDogsProgress(dogsIds, WalkingSessionLogger(walkingSession, points, 1))
    }

    /**
     * targetPoints here is a delta added to currentPoints. The stored targetPoints comes from the
     * dog's dailyPoints instead, and is 0 when the dog is not in dogsSource.
     */
    fun saveDailyProgress(existedProgress: DailyProgress?,
                                  dogId: String,
                                  targetPoints: Long){

        // When no progress exists, a new one starts from 0 points for this dog.
        val progressToSave = existedProgress ?: DailyProgress.createDailyProgress(0L, dogId)

        progressToSave.targetPoints = dogsSource.value?.firstOrNull { dog: Dog ->
            dog.documentId == dogId
        }?.dailyPoints ?: 0L

        val newCurrentProgress = progressToSave.currentPoints + targetPoints
        // Clamped at zero: with 30 current points and a delta of -50, the sum is -20, so 0 is
        // stored.
        progressToSave.currentPoints = if (newCurrentProgress < 0) 0 else newCurrentProgress
        FirestoreRepository.saveSubCollectionEntity(DailyProgress::class.java, progressToSave, SubCollection.DAILY_PROGRESS) {}
    }

    /**
     * Takes the cached fast path only for exactly one dog, a non-null timestamp and that dog being
     * the current dog. For example, ["a"] with current dog "a" uses dailyProgressSource, while
     * ["a", "b"] goes through FirestoreRepository.loadDogsProgress.
     */
    fun addPointsToDailyProgress(points: Long, timestamp: Double?, dogsIds: List<String>){
        val currentDog: Dog? = currentDogSource.value

        if (dogsIds.size == 1 && timestamp != null &&
            currentDog?.documentId == dogsIds.single())
        {
            val progressResult = dailyProgressSource.value
            if (progressResult is ResetSuccess) {
                // This is an unchecked cast of the cached data to DailyProgress items.
                val dailyProgresses = progressResult.data as List<DailyProgress>
                val dogId = dogsIds.single()
                // This fast path requires a timestamp; a null one takes the path below. If the
                // cached progress is not a Success, nothing is saved.
                val time: Double = timestamp
                // The range is inclusive at both ends. If no cached progress covers the time, null
                // is passed and saveDailyProgress creates a new one.
                saveDailyProgress(dailyProgresses.firstOrNull { progress ->
                    time in progress.startDate..progress.endDate
                }, dogId, points)
            }
            return
        }
        // Each dog's progress for the timestamp's day (today's for a null timestamp) gets the
        // points; a dog without one gets a new progress.
        FirestoreRepository.loadDogsProgress(dogsIds, DogProgressUpdater(points, timestamp, dogsIds))

    }

    /**
     * Null entries are dropped, so updateReminder can pass a futureReminder that was never made.
     * The call suspends until the repository runs the completion callback.
     */
    private suspend fun saveReminders(vararg reminders: Reminder?) {
        val saved = CompletableDeferred<Unit>()
        FirestoreRepository.saveSubCollectionEntities(reminders.filterNotNull(), SubCollection.REMINDERS) {
            saved.complete(Unit)
        }
        saved.await()
    }

    /**
     * Searches only the current dog's allReminders first, waiting for the current dog to load.
     * Otherwise it loads the reminder by id and parent document, and falls back to the given
     * reminder when neither yields a ResetSuccess.
     */
    suspend fun getReminderById(reminder: Reminder): Reminder {
        val currentDog: Dog = currentDogSource.awaitValue()
        val dogReminder: Reminder? = currentDog.allReminders.firstOrNull { dogReminder: Reminder ->
            dogReminder.documentId == reminder.documentId
        }
        val result = if (dogReminder != null) {
            ResetSuccess(dogReminder)
        } else {
            FirestoreRepository.loadReminder(reminder.documentId, reminder.parentDocumentId).awaitValue()
        }
        return (result as? ResetSuccess)?.data as Reminder? ?: reminder
    }

    /**
     * Same lookup as getReminderById, but it searches by explicit ids and returns null instead of
     * a fallback.
     */
    suspend fun getReminderByDogAndId(reminderId: String, dogId: String): Reminder? {
        val currentDog: Dog = currentDogSource.awaitValue()
        val dogReminder: Reminder? = currentDog.allReminders.firstOrNull { reminder: Reminder ->
            reminder.documentId == reminderId
        }
        val result = if (dogReminder != null) {
            ResetSuccess(dogReminder)
        } else {
            FirestoreRepository.loadReminder(reminderId, dogId).awaitValue()
        }
        return (result as? ResetSuccess)?.data as Reminder?
    }

    suspend fun updateReminder(
        reminderDataContainer: ReminderData,
        originalReminderData: Reminder?,
        repeatAction: ReminderDialogAction,
        onlyDateChanged: Boolean
    ): Reminder? {
        val reminderId: String? = reminderDataContainer.documentId
        val oldDogId: String? = reminderDataContainer.dogId
        // A blank id or a missing dog id means the edit is treated as a new reminder.
        var existedReminder: Reminder? = if (!reminderId.isNullOrBlank() && oldDogId != null){
            getReminderByDogAndId(reminderId, oldDogId)
        }else {
            null
        }
        var futureReminder: Reminder? = null

        // A new reminder is created for the current dog, not oldDogId. Without a current dog
        // nothing is saved and null is returned.
        if (existedReminder == null){
            val currentDog: Dog? = currentDogSource.value
            val currentDogId: String? = currentDog?.documentId
            if (currentDogId != null) {
                existedReminder = Reminder.createReminder(
                    currentDogId,
                    reminderDataContainer.note,
                    reminderDataContainer.eventTypeEnum,
                    reminderDataContainer.repetitionTypeEnum,
                    reminderDataContainer.eventDateTime,
                    reminderDataContainer.isEventTimeSpecified
                )
                if (onlyDateChanged) {
                    existedReminder.completeDateJava = existedReminder.eventDateTime
                }
                saveReminder(existedReminder)
            }
        }else if (existedReminder.isHistory){
            existedReminder.update(reminderDataContainer)
            saveReminders(existedReminder)
        }else {
            // This branch requires originalReminderData, and the `!!` throws if it is null.
            val originalReminder: Reminder = originalReminderData!!
            // A non-repeating reminder edited for this event only is changed in place and saved
            // alone.
            if (originalReminder.repetitionTypeEnum == RepetitionType.NEVER &&
                repeatAction == ReminderDialogAction.ONLY_THIS_EVENT)
            {
                existedReminder.update(reminderDataContainer)
            }else if (repeatAction == ReminderDialogAction.ONLY_THIS_EVENT) {
                futureReminder = existedReminder.copy(
                    documentId = generateId(),
                    ignoreDates = emptyList()
                ).update(reminderDataContainer)
                futureReminder.repetitionTypeEnum = RepetitionType.NEVER
                val deletedDate = reminderDataContainer.originalEventDateTime
                if (deletedDate != null) {
                    val newIgnoreDates = existedReminder.ignoreDates +
                            deletedDate.atZone(ZoneId.systemDefault()).toEpochSecond().toDouble()
                    existedReminder.ignoreDates = newIgnoreDates
                }
            }else if (repeatAction == ReminderDialogAction.THIS_AND_FUTURE_EVENTS){
                val copyIgnoreDates =
                    if (existedReminder.repetitionTypeEnum == reminderDataContainer.repetitionTypeEnum)
                    {
                        existedReminder.ignoreDates
                    }else {
                        emptyList()
                    }
                val newFinishDate =
                    if (existedReminder.repetitionTypeEnum == reminderDataContainer.repetitionTypeEnum)
                    {
                        existedReminder.repeatCycleFinishDate
                    }else {
                        null
                    }
                futureReminder =
                    existedReminder.copy(
                        documentId = generateId(),
                        repeatCycleFinishDate = newFinishDate,
                        ignoreDates = copyIgnoreDates)
                        .update(reminderDataContainer)
                existedReminder.repeatCycleFinishDateJava = originalReminder.eventDateTime
            }
            // Both are saved in one batch call. A null futureReminder is filtered out by
            // saveReminders.
            saveReminders(existedReminder, futureReminder)
        }

        // After a split the new copy is returned; otherwise the stored or new reminder is
        // returned.
        return futureReminder ?: existedReminder
    }

    private fun generateId(): String = FirestoreRepository.generateId(false)

    /**
     * Does nothing if the id is not among the loaded dogs or the user is not loaded yet.
     */
    fun selectDog(newDogId: String) {
        val dog: Dog? = dogsSource.value?.firstOrNull { dog: Dog ->
            dog.documentId == newDogId
        }
        if (dog != null) {
            val user: User? = userSource.value
            if (user != null) {
                user.currentDogId = dog.documentId
                saveUser(user) {}
            }
        }
    }

    fun saveUser(user: User, callback: (Any?) -> Unit) {
        FirestoreRepository.saveEntity(User::class.java, user, callback)
    }

    /**
     * isNewDog is read before the save, because the save assigns an id. The `!!` requires a
     * signed-in user, and the returned result is only set later, by setCurrentDog or the avatar
     * callback.
     */
    fun saveDog(dog: Dog, profilePhotoUri: Uri?): MutableLiveValue<ResetResult> {
        val result = MutableLiveValue<ResetResult>()
        dog.updateDailyPoints()
        val isNewDog = dog.documentId.isEmpty()
        FirestoreRepository.loadUser(AuthManager.getLoggedUserId()!!).observeOnce { user ->
            // A dog made without its owner (a new account's first dog) belongs to the signed-in
            // user, as the other save paths set it with updateWithUser.
            if (dog.userId.isEmpty() && user != null) dog.updateWithUser(user)
            // The dog is written before the rest: save gives a new dog its id, which the avatar
            // path and the user's currentDogId need.
            FirestoreRepository.save(Dog::class.java, dog) {}
            if (profilePhotoUri != null) {
                uploadDogAvatar(result, dog, profilePhotoUri, isNewDog)
            } else {
                setCurrentDog(result, dog, user)
            }
        }
        return result
    }

    /**
     * With no user it reloads the signed-in user and retries. If that load yields null, result is
     * never set.
     */
    internal fun setCurrentDog(result: MutableLiveValue<in ResetResult>, dog: Dog, user: User?) {
        if (user == null) {
            FirestoreRepository.loadUser(AuthManager.getLoggedUserId()!!).observeOnce { loadedUser ->
                if (loadedUser != null) {
                    setCurrentDog(result, dog, loadedUser)
                }
            }
        } else {
            user.currentDogId = dog.documentId
            FirestoreRepository.saveEntity(User::class.java, user) {
                result.value = ResetSuccess(dog)
            }
        }
    }

    fun uploadDogAvatar(result: MutableLiveValue<in ResetResult>, dog: Dog, imageUri: Uri, isNewDog: Boolean) {
        // The upload is keyed by the dog's documentId, so a new dog must already have its id from
        // the save in saveDog.
        val avatarUpload = FirestoreRepository.uploadDogAvatar(imageUri.path!!, dog.documentId)
        // The avatar's address is stored on the dog; only a new dog then becomes the current dog.
        avatarUpload.observeOnce(DogAvatarCallback(result, dog, isNewDog))
    }

    /**
     * Returns null on success, or the message from a failed dog query or reminder load. Only dogs
     * whose userId equals the signed-in id are queried.
     */
    suspend fun loadDogsWithReminders(): String? {
        var errorMessage: String? = null
        val userId: String? = AuthManager.getLoggedUserId()
        val result = FirestoreRepository.loadCollectionByQuery(Dog::class.java) { collection ->
            collection.whereEqualTo("userId", userId)
        }.awaitValue()
        if (result is ResetSuccess) {
            // The reminders of all loaded dogs are fetched on the IO dispatcher, and errorMessage
            // keeps whatever that call returns.
            withContext(Dispatchers.IO) {
                errorMessage = FirestoreRepository.loadDogsReminders(result.data as List<*>)
            }
        } else if (result is ErrorEvent) {
            errorMessage = result.errorMessage
        }
        return errorMessage
    }

    /**
     * Runs in GlobalScope, so it is not tied to any screen's lifecycle. It resolves the stored
     * reminder first and falls back to virtualReminder when no stored one is found.
     */
    fun deleteReminder(virtualReminder: Reminder, reminderDeleteType: ReminderDialogAction) {
        GlobalScope.launch {
            val existedReminder: Reminder = getReminderById(virtualReminder)
            FirestoreRepository.deleteReminder(existedReminder, reminderDeleteType)
        }
    }

    /**
     * The flow runs upstream on Default. conflate keeps only the latest value while the collector
     * is busy, and distinctUntilChanged drops consecutive equal values.
     */
    fun <T> inBackground(flow: Flow<T>): Flow<T> =
        flow.flowOn(Dispatchers.Default).conflate().distinctUntilChanged()

    fun switchCurrentDogAfterRemoval(
        allDogs: List<Dog>,
        dog: Dog,
        callback: (Any?) -> Unit
    ) {
        // The `!!` requires the user to be loaded before a dog is removed.
        val user: User = userSource.value!!
        // subtract compares by equality and returns a set. For example, removing a from [a, b]
        // leaves b as the new current dog.
        val remainingDogs = allDogs.subtract(listOf(dog))
        val newCurrentDog: Dog? = remainingDogs.firstOrNull()
        // If the only dog is removed, the current dog id becomes empty
        val newCurrentDogId: String = newCurrentDog?.documentId ?: ""
        user.currentDogId = newCurrentDogId
        // The save result is passed on to the caller's callback unchanged.
        saveUser(user) { result ->
            callback(result)
        }
    }
}

/** The users/{id} document read; AsyncResultMapper.awaitResult turns it into a User or code 911. */
fun DogDataManager.getUser(id: String): Task<DocumentSnapshot> =
    FirebaseFirestore.getInstance().collection(FirestoreRepository.getCollectionName(User::class.java)).document(id).get()

/** Saves user; null when it was stored, else the failure message. */
suspend fun DogDataManager.saveSuspending(user: User): String? {
    val saved = CompletableDeferred<String?>()
    // When the save result or its exception is null, null completes the call, which means the user
    // was stored.
    FirestoreRepository.save(User::class.java, user) { saved.complete(it?.exception?.localizedMessage) }
    return saved.await()
}

/**
 * Returns the same lazy userSource instance, typed as LiveData for callers.
 */
fun DogDataManager.userSource(): LiveData<User> = userSource

/** Stops the user's data: local copies, preferences and listeners. */
suspend fun DogDataManager.cleanUp() = clearLocalData()

/** Shows freshly loaded [dogs]; the daily progress reloads with the current dog by itself. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun DogDataManager.updateLocalStorageAndUIWithSuccess(dogs: List<*>, dailyProgressLiveData: MutableLiveData<ResetResult>) {
    (dogsSource as? MutableLiveData<List<Dog>>)?.postValue(dogs as List<Dog>)
}

/** The dogs' store, as the settings screen names it. */
val db: DogDataManager get() = DogDataManager

/**
 * Deletes every dog of the user, the user's avatar and document, then signs out (userCleanupCoroutine
 * waits off the main thread). Signed out, the app goes where a sign-out from settings goes: the
 * sign-in choice, with the screens that showed the deleted data closed.
 */
@OptIn(DelicateCoroutinesApi::class)
fun DogDataManager.deleteAllDogs() {
    // userCleanupCoroutine records any failure in this holder, and the navigation below checks it
    // afterwards.
    val errors = ErrorHolder()
    GlobalScope.launch(Dispatchers.IO) {
        // The dogs are captured when the coroutine starts, as an empty list if none are loaded.
        // userCleanupCoroutine returns a function that is invoked at once.
        userCleanupCoroutine(ResetSuccess(dogsSource.value.orEmpty()), errors)()
        // Navigation happens only when no error was recorded and auth reports no signed-in user.
        if (errors.message == null && AuthManager.auth.currentUser == null) withContext(Dispatchers.Main) {
            App.instance.startActivity(Intent(App.instance, SignUpSignInActivity::class.java).putExtra("from", SignUpFlow.settings)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
