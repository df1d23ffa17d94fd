package unnamed

import android.preference.PreferenceManager
import com.miralix.godog.App
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession

typealias LiveValue<T> = LiveData<T>

typealias MutableLiveValue<T> = MutableLiveData<T>

/**
 * Builds DogDataManager's sources. Each follows the signed-in user's document, their dogs (those
 * whose userId is the user's id) and the given subcollections of those dogs through snapshot
 * listeners, so a sign-in, a new dog or a dog switch after the first access is followed too.
 */
object BaseDataManager {
    /** The sources' shared view of the user's dogs, read by getDogsIds. */
    private val dogsWatch by lazy { Watch(emptyList()) { dogs } }

    fun getDogsIds(): List<String> = dogsWatch.dogs.map { it.documentId }

    fun loadUser(): MutableLiveValue<User> = Watch(emptyList()) { user }.data

    /** The user's dogs; ids adds dogs of other owners that the user walks with. */
    fun loadDogsBySeveralDogsIds(ids: List<String>): LiveValue<List<Dog>> = Watch(emptyList(), ids) {
        dogs.onEach { it.isCurrentUserDog = it.documentId == currentDog()?.documentId }
    }.data

    /**
     * The current dog with its reminders, history and daily progress filled in; null once the
     * user's last dog is gone.
     */
    fun loadCurrentDog(): LiveValue<Dog> = Watch(listOf(SubCollection.REMINDERS, SubCollection.DAILY_PROGRESS), postsNone = true) {
        currentDog()?.apply {
            val all = of<Reminder>(documentId, SubCollection.REMINDERS)
            reminders = all.filterNot { it.isHistory }
            history = all.filter { it.isHistory }
            dailyProgress = of(documentId, SubCollection.DAILY_PROGRESS)
        }
    }.data

    /** The reminders of dogId, or of the current dog when it is null. */
    fun loadRemindersByDogId(dogId: String?): LiveValue<List<Reminder>> =
        Watch(listOf(SubCollection.REMINDERS)) { (dogId ?: currentDog()?.documentId)?.let { of<Reminder>(it, SubCollection.REMINDERS) } }.data

    fun loadWalkingSessionsBySeveralDogsIds(ids: List<String>): LiveValue<ResetResult> =
        Watch<ResetResult>(listOf(SubCollection.WALKING_SESSIONS), ids) { ResetSuccess(all(SubCollection.WALKING_SESSIONS)) }.data

    fun loadLessons(): LiveValue<List<Lesson>> = FirestoreRepository.loadCollection(Lesson::class.java, Source.DEFAULT)
        .map { result -> ((result as? ResetSuccess)?.data as List<Lesson>?).orEmpty().sortedBy { it.order } }

    /** Lesson progress of all the user's dogs. */
    fun loadProgress(): LiveValue<ResetResult> =
        Watch<ResetResult>(listOf(SubCollection.LESSONS_PROGRESS)) { ResetSuccess(all(SubCollection.LESSONS_PROGRESS)) }.data

    /** The walk still running or paused, if any (a ResetSuccess of null otherwise). */
    fun loadCurrentSession(): LiveValue<ResetResult> = Watch<ResetResult>(listOf(SubCollection.WALKING_SESSIONS)) {
        ResetSuccess(all(SubCollection.WALKING_SESSIONS).map { it as WalkingSession }.firstOrNull {
            it.statusEnum == WalkingSession.Status.IN_PROGRESS || it.statusEnum == WalkingSession.Status.PAUSED
        })
    }.data

    /** The current dog's daily progress. */
    fun loadDailyProgresses(): MutableLiveValue<ResetResult> = Watch<ResetResult>(listOf(SubCollection.DAILY_PROGRESS)) {
        ResetSuccess(currentDog()?.let { of<BaseEntity>(it.documentId, SubCollection.DAILY_PROGRESS) }.orEmpty())
    }.data

    fun loadLessonProgressByDogId(dogId: String?): MutableLiveValue<ResetResult> = Watch<ResetResult>(listOf(SubCollection.LESSONS_PROGRESS)) {
        ResetSuccess((dogId ?: currentDog()?.documentId)?.let { of<BaseEntity>(it, SubCollection.LESSONS_PROGRESS) }.orEmpty())
    }.data

    /** Daily progress of all the user's dogs. */
    fun loadStatistics(): LiveValue<ResetResult> =
        Watch<ResetResult>(listOf(SubCollection.DAILY_PROGRESS)) { ResetSuccess(all(SubCollection.DAILY_PROGRESS)) }.data

    /**
     * Posts compose() after every change of the user, their dogs or the subs of those dogs; a null
     * result is not posted, so observers never see a missing user or dog, unless [postsNone]: then
     * a loaded user without dogs posts null once after a value, so screens drop a deleted dog.
     */
    private class Watch<T>(
        private val subs: List<SubCollection>,
        private val extraDogIds: List<String> = emptyList(),
        private val postsNone: Boolean = false,
        private val compose: Watch<T>.() -> T?,
    ) {
        val data = MutableLiveValue<T>()
        var user: User? = null
        var dogs: List<Dog> = emptyList()

        /** Entities of each followed subcollection, keyed by path (dogs/{id}/reminders…). */
        private val children = HashMap<String, List<BaseEntity>>()
        private val registrations = HashMap<String, ListenerRegistration>()
        private val firestore = FirestoreRepository.getFirestore()

        /** The account extraDogIds were read for: another account does not walk those dogs. */
        private val ownerId = AuthManager.getCurrentUserId()
        private var users: QuerySnapshot? = null
        private var allDogs: QuerySnapshot? = null

        init {
            firestore.collection("users").addSnapshotListener { value, error -> if (error == null) { users = value; select() } }
            firestore.collection("dogs").addSnapshotListener { value, error -> if (error == null) { allDogs = value; select() } }
            // A sign-out or another account's sign-in changes whose user and dogs these are. It
            // may come from any thread; the sources change on the main thread.
            AuthManager.auth.addAuthStateListener { AppUtils.mainHandler.post { select() } }
        }

        /** Picks the signed-in user's document and dogs from the last snapshots. */
        private fun select() {
            val uid = AuthManager.getCurrentUserId()
            val hadUser = user != null
            user = users?.documents?.firstOrNull { it.id == uid }?.let { EntityMapper.toEntity(it, User::class.java, null) as User? }
            dogs = allDogs?.let { EntityMapper.toEntityList(it, Dog::class.java, null) }.orEmpty()
                .filter { uid != null && (it.userId == uid || uid == ownerId && it.documentId in extraDogIds) }
            // Once signed out, the user source holds no user rather than the previous account's.
            if (hadUser && user == null && data.value is User) data.value = null
            changed()
        }

        fun currentDog(): Dog? = dogs.firstOrNull { it.documentId == user?.currentDogId } ?: dogs.firstOrNull()

        fun <E> of(dogId: String, sub: SubCollection): List<E> = children["dogs/$dogId/${sub.collectionName}"].orEmpty() as List<E>

        fun all(sub: SubCollection): List<BaseEntity> = dogs.flatMap { of<BaseEntity>(it.documentId, sub) }

        private fun changed() {
            val wanted = dogs.flatMap { dog -> subs.map { Triple("dogs/${dog.documentId}/${it.collectionName}", dog.documentId, it) } }
            registrations.keys.filter { key -> wanted.none { it.first == key } }.forEach { registrations.remove(it)?.remove(); children.remove(it) }
            wanted.filter { it.first !in registrations }.forEach { (path, dogId, sub) ->
                registrations[path] = firestore.collection(path).addSnapshotListener { value, error ->
                    if (error != null) return@addSnapshotListener
                    children[path] = value?.let { EntityMapper.toEntityList(it, sub.valueType, dogId) as List<BaseEntity> }.orEmpty()
                    post()
                }
            }
            post()
        }

        private fun post() {
            val value = compose()
            if (value != null || postsNone && user != null && dogs.isEmpty() && data.value != null) data.value = value
        }
    }
}
