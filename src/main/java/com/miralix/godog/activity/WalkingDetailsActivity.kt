/*
 * Shows one walking session, picked by the "walkingId" intent extra, and lets the user rename it,
 * edit its steps, choose its dogs or delete it. onCreate binds the views and list adapter, then
 * observes DogDataManager.walkingSessionsSource. Each ResetSuccess result rebuilds the header
 * texts and the list from the session whose id matches, or finishes the activity if none matches.
 * The matched session is kept in walkingSession, which the rename listener only uses after it has
 * been set. Item clicks and the trash menu item start other screens or a confirmation dialog.
 */
package com.miralix.godog.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import unnamed.AddItem
import unnamed.AddItemAction
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.ResetSuccess
import unnamed.CancelAction
import unnamed.ConfirmDialog
import unnamed.DogDataManager
import unnamed.DeleteWalkingAction
import unnamed.EmptyItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import unnamed.IndicatorItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.TimeFormatter
import unnamed.WalkingDogItem
import unnamed.WalkingStepComparator
import unnamed.WalkingStepItem
import androidx.core.content.ContextCompat
import unnamed.getColoredText
import unnamed.hideKeyboard
import unnamed.SharedUtils.Companion.toLocalDateTime

class WalkingDetailsActivity : BaseActivity(), BackPressHandler {

    private lateinit var timeTextView: TextView
    private lateinit var nameEditText: EditText
    private lateinit var durationTextView: TextView
    private lateinit var pointsTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var itemAdapter: ItemAdapter<IItem<*>>
    private lateinit var adapter: FastAdapter<IItem<*>>

    private lateinit var walkingId: String
    /**
     * Set only inside the sessions observer, so it stays uninitialized until a matching session
     * arrives; the rename listener checks isInitialized for that reason.
     */
    private lateinit var walkingSession: WalkingSession

    override fun handleBackPress(): Boolean {
        // The event is logged, then true lets BaseActivity run the default back handling.
        Analytics.logEvent(AnalyticsEvent.walkingDetailsBackPressed)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_walking_details)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        window.statusBarColor = ContextCompat.getColor(this, R.color.bgVioletF)

        timeTextView = findViewById(R.id.awd_time)
        nameEditText = findViewById(R.id.awd_edit_text)
        durationTextView = findViewById(R.id.awd_duration)
        pointsTextView = findViewById(R.id.awd_points)
        recyclerView = findViewById(R.id.awd_recycler)

        // The !! throws if the extra is missing, so the screen cannot open without a session id.
        walkingId = intent.getStringExtra("walkingId")!!

        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@WalkingDetailsActivity, R.color.bgVioletF)))
            setHomeAsUpIndicator(R.drawable.ic_arrow_left_violet)
            setDisplayHomeAsUpEnabled(true)
        }

        itemAdapter = ItemAdapter()
        // Register the item adapter with a new fast adapter
        val fastAdapter = FastAdapter.with(itemAdapter)
        adapter = fastAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Every ResetSuccess result repeats the whole rebuild, so later changes to the session are
        // shown here; any other result type is ignored.
        DogDataManager.walkingSessionsSource.observe(this) { result ->
            when (result) {
                is ResetSuccess -> {
                    // The data is cast to Iterable<WalkingSession> and searched for the first
                    // session with the same id; the result is null when no session has that id.
                    val walkingSession = (result.data as Iterable<WalkingSession>)
                        .firstOrNull { session -> session.id == walkingId }
                    walkingSession?.let {
                        this.walkingSession = it
                        supportActionBar?.title = it.name
                        timeTextView.text = TimeFormatter.formatDateTime(this, it.startTimeInJavaTime.toLocalDateTime())
                        durationTextView.text = TimeFormatter.formatDuration(it.duration)

                        pointsTextView.text = SpannableStringBuilder(it.activityPoints.toString())
                            .append(" ")
                            .append(
                                getColoredText(getString(R.string.points), R.color.greyVioletB)
                            )
                        nameEditText.setText(it.name)
                        // Puts the cursor after the last character, e.g. at position 7 for a name
                        // of length 7.
                        nameEditText.setSelection(it.name.length)

                        // The list order is the indicator, the steps sorted by
                        // WalkingStepComparator, the add item, an empty item, then the dogs; e.g.
                        // 3 steps and 2 matching dogs give 1+3+1+1+2 = 8 items.
                        val items = ArrayList<IItem<*>>()
                        items.add(IndicatorItem())
                        items.addAll(
                            it.walkingSteps.sortedWith(WalkingStepComparator())
                                .map { step -> WalkingStepItem(step) }
                        )
                        items.add(AddItem(AddItemAction(this)))
                        items.add(EmptyItem())
                        (DogDataManager.dogsSource.value as List<Dog>?)
                            ?.filter { dog -> it.sessionDogsIds.contains(dog.documentId) }
                            ?.map { dog -> WalkingDogItem(dog) }
                            ?.let { dogItems -> items.addAll(dogItems) }
                        // If dogsSource has no value yet, no dog rows are added, and only dogs
                        // whose documentId is in sessionDogsIds appear; set replaces the whole
                        // previous list.
                        itemAdapter.set(items)
                    }
                    // A missing session, e.g. one that was deleted, closes the screen instead of
                    // leaving stale data.
                    if (walkingSession == null) {
                        finish()
                    }
                }
                else -> {}
            }
        }

        // Only the Done action acts, and only once a session has been loaded; other actions, or a
        // Done press before the first match, do nothing.
        nameEditText.setOnEditorActionListener listener@{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && ::walkingSession.isInitialized) {
                nameEditText.hideKeyboard()
                nameEditText.clearFocus()
                // The stored session object is changed in place and then saved; the save result is
                // passed to NameUpdateCallback, which ignores it.
                walkingSession.name = nameEditText.text.toString()
                DogDataManager.saveWalkingSession(walkingSession) { NameUpdateCallback("$it") }

                Analytics.logEvent(AnalyticsEvent.walkingDetailsNameUpdated)
                Analytics.logEvent(AnalyticsEvent.walkingEditingNameUpdated)

            }
            // False is returned in every case, so the editor action is never marked as consumed.
            return@listener false
        }

        // A step row opens step editing for this session and step, and a dog row opens dog
        // selection with the session id under "KEY_WALKING_SESSION"; rows of any other type open
        // nothing, yet the listener still returns true.
        adapter.onClickListener = { _, _, item, _ ->
            when (item) {
                is WalkingStepItem -> {
                    startActivity(
                        EditWalkingModeActivity.createIntent(
                            this, walkingId, item.step.id
                        )
                    )
                    Analytics.logEvent(AnalyticsEvent.walkingDetailsEditStepPressed)
                }
                is WalkingDogItem -> {
                    val intent = Intent(this, SelectWalkingDogsActivity::class.java)
                    intent.putExtra("KEY_WALKING_SESSION", walkingId)
                    startActivity(intent)
                    Analytics.logEvent(AnalyticsEvent.walkingDetailsSelectDogsPessed)
                }
            }
            true
        }

        Analytics.logEvent(AnalyticsEvent.walkingListShowWalkingDetails)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.walking_details_menu, menu)
        return true
    }

    /**
     * Only the trash item is handled here: it opens a delete confirmation with DeleteWalkingAction
     * and CancelAction. All other items, such as the home arrow, go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.wdm_trash) {
            ConfirmDialog(
                this,
                getString(R.string.are_you_sure),
                getString(R.string.please_confirm_delete),
                getString(R.string.delete),
                getString(R.string.cancel),
                DeleteWalkingAction(this),
                CancelAction
            ).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
