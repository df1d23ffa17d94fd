/*
 * Runs a bottom-sheet time chooser whose starting values and result target come from the fragment
 * arguments. onCreate reads the arguments, onViewCreated binds, bounds and seeds the three
 * pickers, and onDismiss reads the pickers and hands the time out. The selected fields carry the
 * argument values into the pickers and one shared listener keeps them in step, but the result is
 * built from the pickers themselves, so onViewCreated must have run before the dialog is
 * dismissed.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.miralix.godog.R

/**
 * Picks an hour, minute and second, and sends them as a TimeOfDay to the ResultReceiver from the
 * arguments, and to [listener], when dismissed.
 */
class ChooseTimeDialog : BottomSheetDialogFragment() {

    /**
     * Bundle keys under which the opener stores the receiver and the starting hour, minutes and
     * seconds; a missing int key reads as 0.
     */
    companion object {
        private const val RESULT_RECEIVER = "ChooseDateDialog"
        private const val KEY_HOUR = "KEY_HOUR"
        private const val KEY_MINUTES = "KEY_MINUTES"
        private const val KEY_SECONDS = "KEY_SECONDS"
    }

    private lateinit var hour: NumberPicker
    private lateinit var minutes: NumberPicker
    private lateinit var seconds: NumberPicker
    private lateinit var resultReceiver: ResultReceiver

    /**
     * Starting values from the arguments, later overwritten by pickerListener as the user scrolls;
     * each stays 0 when the fragment has no arguments.
     */
    private var selectedHour: Int = 0
    private var selectedMinutes: Int = 0
    private var selectedSeconds: Int = 0

    var listener: ((Any?) -> Unit)? = null

    /**
     * One listener serves all three pickers and tells them apart by view id; numbers from any
     * other view are ignored.
     */
    private val pickerListener = object : PickerScrollListener() {
        override fun notifyOnNumberChanged(view: NumberPicker, number: Int) {
            when (view.id) {
                R.id.dct_hours -> selectedHour = number
                R.id.dct_minutes -> selectedMinutes = number
                R.id.dct_seconds -> selectedSeconds = number
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            resultReceiver = args.getParcelable(RESULT_RECEIVER)!!
            selectedHour = args.getInt(KEY_HOUR)
            selectedMinutes = args.getInt(KEY_MINUTES)
            selectedSeconds = args.getInt(KEY_SECONDS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_choose_time, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val hourValue = hour.value
        val minute = minutes.value
        val second = seconds.value

        // The receiver gets the time first and the listener second, both the same TimeOfDay
        // instance; super.onDismiss runs only after both.
        val time = TimeOfDay(hourValue, minute, second)
        CommonUtils.sendParcelable(
            resultReceiver,
            time
        )
        // A listener, where the opener set one, gets the same time.
        listener?.invoke(time)

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hour = view.findViewById(R.id.dct_hours)
        minutes = view.findViewById(R.id.dct_minutes)
        seconds = view.findViewById(R.id.dct_seconds)

        // Bounds are set before the values below, so each seeded value is applied within 0–23 or
        // 0–59.
        hour.maxValue = 23
        hour.minValue = 0

        minutes.maxValue = 59
        minutes.minValue = 0

        seconds.maxValue = 59
        seconds.minValue = 0

        hour.value = selectedHour
        minutes.value = selectedMinutes
        seconds.value = selectedSeconds

        hour.setOnScrollListener(pickerListener)
        minutes.setOnScrollListener(pickerListener)
        seconds.setOnScrollListener(pickerListener)

        hour.setOnValueChangedListener(pickerListener)
        minutes.setOnValueChangedListener(pickerListener)
        seconds.setOnValueChangedListener(pickerListener)
    }
}
