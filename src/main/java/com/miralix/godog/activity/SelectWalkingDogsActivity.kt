/*
 * Lets the user change which of their dogs took part in one walking session. onCreate reads the
 * session id from the intent, builds a selectable list and observes three DogDataManager sources.
 * The session source supplies the walk, the dogs source fills the rows through DogsListCallback,
 * and lesson progress goes to the click hook. Assigning dogs rebuilds the rows, ticks those
 * already in the session and snapshots the ticks. Save compares ticked dogs with the session's dog
 * ids, adds new dogs, removes unticked ones and closes; walkingSession must have arrived by then,
 * or the lateinit read throws.
 */
package com.miralix.godog.activity

import com.mikepenz.fastadapter.select.getSelectExtension
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.mikepenz.fastadapter.GenericItem
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import kotlinx.coroutines.Job
import unnamed.DogDataManager
import unnamed.DogItem
import unnamed.WalkingDogItem
import unnamed.DogSelectClickHook
import unnamed.DogsListCallback
import com.mikepenz.fastadapter.FastAdapter
import unnamed.FirestoreRepository
import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.applyStatusBarColor
import unnamed.attachAdapter
import unnamed.observeResult
import unnamed.ResetSuccess
import unnamed.addDogsToWalkingSession
import unnamed.saveSessionForEachDog

class SelectWalkingDogsActivity : BaseActivity(), BackPressHandler {
    /**
     * Logs the back press and returns true in every case.
     */
    override fun handleBackPress(): Boolean = AnalyticsTracker.logEvent(AnalyticsEvent.walkingDogsEditingBackPressed).let { true }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var recyclerView: RecyclerView
    lateinit var itemAdapter: ItemAdapter<GenericItem>
    lateinit var adapter: FastAdapter<GenericItem>
    lateinit var walkingSessionId: String
    lateinit var listItems: List<String>
    lateinit var itemList: ArrayList<GenericItem>
    lateinit var walkingSession: WalkingSession
    /**
     * Only when this is true does onCreateOptionsMenu inflate the save menu.
     */
    var canEdit = false
    /**
     * Receives the latest lesson progress from the observer in onCreate.
     */
    val selectClickHook = DogSelectClickHook(this, 0)
    /** Ids of the dogs ticked when the list was loaded; save shows once the ticks differ. */
    var selectWalkingDogItemInitialState: List<String> = emptyList()
    /** The user's dogs, one row each, ticked when the dog took part in the walk. */
    var dogs: List<Dog> = emptyList()
        set(value) {
            field = value
            // Until the session has arrived no row is ticked; the session observer reassigns dogs
            // to itself to run this setter again once it has.
            val ids = if (::walkingSession.isInitialized) walkingSession.sessionDogsIds else emptyList()
            itemAdapter.set(value.map { WalkingDogItem(it).apply { isSelected = it.documentId in ids } })
            // Taken after the rows are rebuilt, so each reload resets the baseline.
            selectWalkingDogItemInitialState = selectedDogIds()
        }

    /**
     * Only ticked rows that are DogItem count; each yields its key.
     */
    fun selectedDogIds() = itemAdapter.adapterItems.filter { it.isSelected }.filterIsInstance<DogItem>().map { it.key() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is applied before super.onCreate.
        window.applyStatusBarColor(getColor(R.color.colorWhite))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_walking_dogs)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        recyclerView = findViewById(R.id.aswd_recycler)
        // The !! throws if the activity was started without a session id.
        walkingSessionId = intent.getStringExtra("KEY_WALKING_SESSION")!!
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left_violet)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.select_your_dogs)
        }
        itemAdapter = ItemAdapter()
        adapter = attachAdapter(itemAdapter)
        adapter.addEventHook(selectClickHook)
        adapter.getSelectExtension().isSelectable = true
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // One Job is shared by the dogs callback and the lesson-progress observer.
        val job = Job()
        // The walk being edited; its dogs are ticked in the list.
        DogDataManager.walkingSessionsSource.observe(this) { r ->
            ((r as? ResetSuccess)?.data as? List<*>).orEmpty().filterIsInstance<WalkingSession>()
                .firstOrNull { it.id == walkingSessionId }?.let { walkingSession = it; dogs = dogs }
        }
        // Fills the list; assigning dogs runs the setter above.
        DogDataManager.dogsSource.observe(this, DogsListCallback(this, job))
        DogDataManager.lessonsProgressSource.observeResult(this, job) { lessonProgress ->
            selectClickHook.lessonProgressResultMap = lessonProgress
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return when (canEdit) {
            true -> {
                menuInflater.inflate(R.menu.select_walking_dogs_menu, menu)
                true
            }
            else -> super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.swdm_save -> {
                // Ticked dogs are copied into a new list; the three branches below differ only in
                // which analytics event they log.
                val dogsList =  ArrayList(itemAdapter.adapterItems.filter { it.isSelected }.filterIsInstance(DogItem::class.java).map { it.dog } )
                val sourceList = walkingSession.sessionDogsIds
                when {
                    dogsList.size > sourceList.size -> {
                        // Add newly selected dogs to the session and remove unticked ones
                        addDogs(ArrayList(dogsList), sourceList)
                        removeDogs(ArrayList(sourceList), dogsList)
                        AnalyticsTracker.logEvent(AnalyticsEvent.walkingDogsEditingDogSelected)
                    }
                    dogsList.size < sourceList.size -> {
                        //remove unselected dogs from session and add newly selected ones
                        addDogs(ArrayList(dogsList), sourceList)
                        removeDogs(ArrayList(sourceList), dogsList)
                        AnalyticsTracker.logEvent(AnalyticsEvent.walkingDogsEditingDogDeselected)
                    }
                    // Same size can still mean a change: with session ids [a, b] and ticks [a, c],
                    // addDogs adds c and removeDogs removes b.
                    dogsList.size == sourceList.size -> {
                        addDogs(ArrayList(dogsList), sourceList)
                        removeDogs(ArrayList(sourceList), dogsList)
                    }
                }
                // The screen closes once the writes have been started, and the save event is
                // logged after that.
                finish()
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingDogsEditingSavePressed)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun addDogs(dogsList: ArrayList<Dog>, sourceList: MutableList<String>) {
        // Only dogs not yet in the session remain; ticks [a, c] against session [a, b] leave [c].
        dogsList.removeAll { it.documentId in sourceList }
        DogDataManager.addDogsToSession(walkingSession, dogsList)
        DogDataManager.saveSessionForEachDog(walkingSession) {}
        // The new dogs are credited with the session's activity points.
        DogDataManager.addDogsToWalkingSession(walkingSession, dogsList.map { it.documentId }, walkingSession.activityPoints)
    }

    fun removeDogs(arrayToRemove: ArrayList<String>, dogsList: ArrayList<Dog>) {
        // Keeps only ids whose dog is no longer ticked; session [a, b] with ticks [a, c] leaves
        // [b].
        arrayToRemove.removeAll { id -> dogsList.any { it.documentId == id } }
        arrayToRemove.forEach {
            // The shared session object is re-pointed at each removed dog in turn to delete the
            // copy stored under that dog; afterwards it still holds the last removed id.
            walkingSession.parentDocumentId = it
            FirestoreRepository.deleteSubCollectionEntity(walkingSession)
        }
        // The negative amount takes back the points credited to the removed dogs.
        DogDataManager.addDogsToWalkingSession(walkingSession, arrayToRemove, -walkingSession.activityPoints)
        // The session's id list is trimmed before the remaining dogs' copies are saved.
        walkingSession.sessionDogsIds.removeAll { it in arrayToRemove }
        DogDataManager.saveSessionForEachDog(walkingSession) {}
    }

}
