/*
 * Shows a bottom sheet that edits an existing walk when a string session id is passed, or
 * otherwise builds a new one for the current dog. Observed data reaches bindWalkingSession, which
 * stores the session and fills the views. Listeners on the duration field, time, date and pee/poo
 * widgets write changes back into that stored session. saveWalkingSession turns duration into
 * activity points, then adds the new walk with its dog and points or saves the edited walk per
 * dog, and dismisses. onCreate reads the arguments that onCreateView and onViewCreated branch on.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.view.walking.edit.setOnChangeBeginningTime
import com.miralix.godog.view.walking.edit.setOnChangeWalkingDate
import com.miralix.godog.view.walking.edit.setOnChangeWalkingDuration
import com.miralix.godog.view.walking.edit.setWalkingDuration
import com.miralix.godog.view.walking.seleted_walking.setOnPeeStatusCheckedChangeAction
import com.miralix.godog.view.walking.seleted_walking.setOnPooStatusCheckedChangeAction
import java.time.LocalDateTime
import java.time.ZoneId

class EditWalkingFragment : BottomSheetFragment() {
    lateinit var bind: EditWalkingBinding

    /**
     * The session every listener and saveWalkingSession work on; null until bindWalkingSession
     * runs, and saving does nothing while it is null.
     */
    var walkingSession: WalkingSession? = null
    /**
     * Non-null means edit mode: delete is shown, walkingSessionsSource is observed, and saving
     * goes per dog instead of adding.
     */
    private var walkingSessionId: String? = null
    /**
     * Read only when no string id is present; Bundle.getLong gives 0 when the key holds no long.
     */
    var walkingSessionIdLong: Long? = null
    private var parentWidgetTypeId: String? = null
    /**
     * saveWalkingSession reads this with !!, so saving a new walk while it is null throws
     * NullPointerException.
     */
    var dog: Dog? = null

    /**
     * Null until onViewCreated assigns it; bindWalkingSession calls it only for a non-default
     * title that differs from lastWalkingName.
     */
    private var onNameChanged: ((String) -> Unit)? = null

    private val viewModel: EditWalkingViewModel by viewModels()

    /** The data layer the sheet saves and deletes walks through. */
    private val dogDataManager = DogDataManager

    var isSaving: Boolean = false
    private var lastWalkingName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argument = requireArguments()
        walkingSessionId = argument.getString(WALKING_SESSION_ID)
        if (walkingSessionId == null) {
            walkingSessionIdLong = argument.getLong(WALKING_SESSION_ID)
        }
        parentWidgetTypeId = argument.getString(PARENT_WIDGET_TYPE_ID)
        // A new walk's points are added to the current dog's day as this cache holds it, so it
        // starts loading now, as the live walk's service does.
        dogDataManager.dailyProgressSource
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.edit_walking_fragment, container, false)
        bind = EditWalkingBinding.bind(view)

        if (walkingSessionId != null) {
            bind.deleteWalking.setOnClickListener {
                dogDataManager.deleteSubcollectionDocumentForEachDog(walkingSessionId!!)
                dismiss()
            }
        } else {
            bind.deleteWalking.hide()
        }

        // ADJUST_RESIZE resizes the sheet's window while the soft keyboard is shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (walkingSessionId != null) {
            dogDataManager.walkingSessionsSource.observe(this, TaggedObserver(this, 7))

        } else {
            AnalyticsTracker.logEvent(AnalyticsEvent.activeWalkingScreenShown)
            DogDataManager.currentDogSource.observe(this) {
                // Keeps the dog and builds the walk on the day passed as a long id, or now.
                WalkingSessionCallback(this, 3)(it)
            }
        }

        bind.setWalkingDurationAndBeginningTime.setChangeTimeAction(childFragmentManager)
        bind.setWalkingDurationAndBeginningTime.setChangeDurationAction(childFragmentManager)

        // Any edit forces the status to WITHOUT_EXACT_TIME, but the text becomes the duration only
        // if the status already was that, so a session with another status just switches on its
        // first change. With that status, "45" sets 45 and "4a" fails toLongOrNull and keeps the
        // old value. The setText in bindWalkingSession also fires this listener.
        bind.setWalkingDurationEditText.doAfterTextChanged {
            val walkingSession = walkingSession ?: return@doAfterTextChanged
            val status = walkingSession.statusEnum
            walkingSession.statusEnum = WalkingSession.Status.WITHOUT_EXACT_TIME
            //on change edit walking duration recalculate while cur session status is not exact
            if(status == WalkingSession.Status.WITHOUT_EXACT_TIME){
                walkingSession.duration = bind.setWalkingDurationEditText.text.toString().toLongOrNull() ?: walkingSession.duration
            }
            bind.setWalkingDurationAndBeginningTime.setWalkingDuration(walkingSession.duration)
        }

        bind.setWalkingDurationEditText.setOnEditorActionListener(WalkingEditorActionListener())

        // Each field's change goes to the session through its WalkingSessionCallback kind.
        bind.setWalkingDurationAndBeginningTime.setOnChangeBeginningTime(WalkingSessionCallback(this, 4))
        bind.setWalkingDurationAndBeginningTime.setOnChangeWalkingDuration(WalkingSessionCallback(this, 5))
        bind.selectableWalkingPeeAndPooView.setOnPooStatusCheckedChangeAction(WalkingSessionCallback(this, 6))
        bind.selectableWalkingPeeAndPooView.setOnPeeStatusCheckedChangeAction(WalkingSessionCallback(this, 0))
        // Changing the date keeps the chosen time of day and moves only the day.
        bind.setWalkingDurationAndBeginningTime.setOnChangeWalkingDate(WalkingSessionCallback(this, 1))

        onNameChanged = {
            bind.walkingName.setText(it)
        }

        bind.finishButton.setOnClickListener { saveWalkingSession() }
        bind.saveButton.setOnClickListener { saveWalkingSession() }
        bind.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDialogReady(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
    }

    /**
     * Used by both the finish and save buttons; returns without dismissing when no session is
     * bound.
     */
    fun saveWalkingSession() {

        val walkingSession = walkingSession ?: return

        // A duration of 90 gives 90 * (1 / 60.0) = 1.5, which toLong truncates to 1 point; 59
        // gives 0.
        walkingSession.activityPoints = (walkingSession.duration * POINTS_PER_MINUTE).toLong()
        // New walks log analytics for one dog, attach that dog and add the points; edited walks
        // are saved for each of their dogs with an empty callback.
        if (walkingSessionId == null) {
            AnalyticsTracker.trackEvent(AnalyticsEvent.activeWalkingFinishPressed) {
                it.parameter(AnalyticsParam.minutesStat, walkingSession.duration)
                it.parameter(AnalyticsParam.numberOfDogs, 1)
                it.parameter(AnalyticsParam.dogName, SharedUtils.sessionTitle(walkingSession, requireContext()))
                it.parameter(AnalyticsParam.selected, parentWidgetTypeId != null)
            }
            dogDataManager.addDogsToSession(walkingSession, listOf(dog!!))
            // The new walk's points go to its dogs' day, as a finished live walk's do.
            dogDataManager.addPointsToDailyProgress(walkingSession.activityPoints, walkingSession.startTime, walkingSession.sessionDogsIds)
        } else {
            dogDataManager.saveSessionForEachDog(walkingSession, SessionSaveCallback { })
        }
        if (dialog is BottomSheetDialog) {
            (dialog as BottomSheetDialog).behavior.isHideable
        }
        dismiss()
    }

    /**
     * A session equal to the one already bound returns before any view is touched. The session is
     * stored before the duration text is set, so the duration listener sees it.
     */
    fun bindWalkingSession(walkingSession: WalkingSession) {
        if (walkingSession == this.walkingSession) return
        this.walkingSession = walkingSession

        with(bind) {
            selectableWalkingPeeAndPooView.setPooStatus(walkingSession.poo)
            selectableWalkingPeeAndPooView.setPeeStatus(walkingSession.pee)
        }

        // Edit mode shows the session title, and a non-default title also goes through
        // onNameChanged once per distinct value; new walks show the fixed new-walk string.
        if(walkingSessionId != null){
            val title = SharedUtils.sessionTitle(walkingSession, requireContext())
            bind.walkingName.setText(title)
            if(!walkingSession.hasDefaultName){
                val updatedWalkingSessionName = SharedUtils.sessionTitle(walkingSession, requireContext())
                if (this.lastWalkingName != updatedWalkingSessionName) {
                    this.lastWalkingName = updatedWalkingSessionName
                    onNameChanged?.invoke(updatedWalkingSessionName)
                }
            }
        } else {
            bind.walkingName.setText(getString(R.string.new_walking_text))
        }
        bind.setWalkingDurationEditText.setText(walkingSession.duration.toString())
        // The start instant is shown in the device's default time zone.
        bind.setWalkingDurationAndBeginningTime.setLastBeginningTime(LocalDateTime.ofInstant(walkingSession.startTimeInJavaTime, ZoneId.systemDefault()))
        bind.setWalkingDurationAndBeginningTime.setWalkingDuration(walkingSession.duration)
    }

    companion object {
        /**
         * Written with 60.0 so the value is a Double; 1 / 60 would be integer division giving 0.
         */
        private const val POINTS_PER_MINUTE = 1 / 60.0
        /**
         * This argument key holds a String id for an existing walk; when no String is stored under
         * it, onCreate reads it as a Long.
         */
        private const val WALKING_SESSION_ID = "WALKING_SESSION_ID"
        private const val PARENT_WIDGET_TYPE_ID = "PARENT_WIDGET_TYPE_ID"
    }
}
