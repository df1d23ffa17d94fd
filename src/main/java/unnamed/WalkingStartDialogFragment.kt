/*
 * Bottom-sheet dialog that lists the user's non-demo dogs for multiple selection and counts down
 * five seconds before starting a walk. Each selection change restarts the countdown and enables
 * Start only while something is selected. When the countdown ends, WalkingActivity opens with the
 * selected dogs' document ids, or the sheet closes if none are selected. The cancel button, a
 * cancel of the dialog and the Start button all stop the countdown first.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miralix.godog.R
import com.miralix.godog.activity.walking.WalkingActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import com.miralix.godog.view.ProgressCountDown
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension

class WalkingStartDialogFragment : BaseDialogFragment() {

    lateinit var countDownView: ProgressCountDown
    lateinit var countDownSeconds: TextView
    lateinit var cancelButton: TextView
    lateinit var startButton: TextView
    lateinit var recyclerView: RecyclerView
    /**
     * Read in onCreate; toString turns a missing argument into the text "null".
     */
    lateinit var parentWidgetType: String

    lateinit var adapter: FastAdapter<GenericItem>
    lateinit var adapterData: ItemAdapter<GenericItem>
    val pendingItems = ArrayList<GenericItem>()
    lateinit var selectionTracker: SelectExtension<GenericItem>
    var selectedItems: ArrayList<String>? = null
    /**
     * Countdown length in milliseconds, also passed as the full range of the progress view.
     */
    val timeoutMillis = 5000L
    val adapterObserver = object : ISelectionListener<GenericItem> {
        override fun onSelectionChanged(item: GenericItem, selected: Boolean) {
            // Start stays disabled while nothing is selected, for example after the last dog is
            // unselected.
            startButton.isEnabled = selectionTracker.selections.isNotEmpty()

            // Calls start on every change, which sets the end five seconds from now.
            dismissCallback.start()
        }
    }

    val dismissCallback = object : CountDownTimer(timeoutMillis, 1000) {
        // Called about once a second with the time left, which drives both the progress view and
        // the seconds text.
        override fun onTick(millisUntilFinished: Long) {
            countDownView.updateView(millisUntilFinished, timeoutMillis)
            countDownSeconds.text = TextUtils.formatTime(millisUntilFinished)
        }

        override fun onFinish() {
            // Progress is set to zero here, as the last tick need not land on zero.
            countDownView.updateView(0, timeoutMillis)
            // A walk the timer starts is logged with the number of dogs taken.
            if (selectionTracker.selections.isNotEmpty()) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.startWalkingStartedFromTimer, DogListHandler(this@WalkingStartDialogFragment, 1))
            }
            // With a selection, startWalkingActivity also cancels the timer and dismisses; with
            // none, the sheet just closes.
            if(selectionTracker.selections.isNotEmpty())startWalkingActivity() else dismissSafely()
            countDownSeconds.text = TextUtils.formatTime(0)
        }
    }
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var dogList: List<Dog>? = null
    var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            parentWidgetType = getString("PARENT_WIDGET_TYPE_ID").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_walking_start, container, false)

        countDownView = view.findViewById(R.id.fws_progress_count_down)
        countDownSeconds = view.findViewById(R.id.fws_count_down_seconds)
        cancelButton = view.findViewById(R.id.fws_cancel_walking)
        startButton = view.findViewById(R.id.fws_start)
        recyclerView = view.findViewById(R.id.fws_recycler)

        // The height check waits for the show listener, when the sheet has been measured. A sheet
        // taller than half the screen opens collapsed, otherwise expanded: on a 2000 px screen,
        // 1100 px collapses and 900 px expands.
        activity?.resources?.displayMetrics?.heightPixels.also { screenHeight ->
            dialog!!.setOnShowListener {
                val dialog = it as BottomSheetDialog
                dialog.findViewById<View>(R.id.design_bottom_sheet)?.run {
                    bottomSheetBehavior = BottomSheetBehavior.from(this)

                    screenHeight?.let { height ->
                        if (measuredHeight > height / 2) {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }

        // Multiple selection and the listener are set up before the adapter is attached to the
        // list.
        adapterData = ItemAdapter()
        adapter = FastAdapter.with(adapterData)
        selectionTracker = adapter.getSelectExtension()
        selectionTracker.isSelectable = true
        selectionTracker.multiSelect = true
        selectionTracker.selectionListener = adapterObserver

        recyclerView.adapter = adapter

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelButton.setOnClickListener{
            dismissCallback.cancel()
            dismissSafely()
        }
        startButton.setOnClickListener{
            startWalkingActivity()
        }
        // The user is observed for the fragment's lifetime, while the dogs below are observed only
        // for the view's.
        DogDataManager.userSource.observe(this) { user: User? ->
            this.user = user
        }

        // Demo dogs are left out, and each update replaces the whole list with unselected items.
        DogDataManager.dogsSource.observe(viewLifecycleOwner) { dogs: List<Dog> ->
            adapterData.set(dogs.filterNot { it.isDemo() }
                .map { DogItem(it, false) })
        }

    }

    /**
     * Once the sheet shows (the observers above have run), the user's dogs are listed with the
     * current dog selected and the countdown starts.
     */
    override fun onResume() {
        super.onResume()
        // Reads the current dogsSource value directly and uses an empty list if there is none yet.
        DogListHandler(this, 0)(DogDataManager.dogsSource.value.orEmpty().filterNot { it.isDemo() })
    }

    fun startWalkingActivity() {
        // Cancelled first, so onFinish cannot launch a second walk after the button press.
        dismissCallback.cancel()
        context?.run {
            // Launching is skipped only when the context is a finishing activity.
            if (this !is Activity || !this.isFinishing) {
                this@WalkingStartDialogFragment.startActivity(
                    WalkingActivity.createIntent(
                        this,
                        selectionTracker.selectedItems.filterIsInstance<DogItem>()
                            .map { it.dog.documentId },
                        parentWidgetType
                    )
                )
                dismissSafely()
            }
        }
    }

    /**
     * Cancelling the dialog, for example by a tap outside, stops the countdown and logs an event.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Without this, the countdown would keep running after the dialog is cancelled, and could
        // still start a walk.
        dismissCallback.cancel()
        Analytics.logEvent(AnalyticsEvent.startWalkingBackgroundTapped)
    }

}
