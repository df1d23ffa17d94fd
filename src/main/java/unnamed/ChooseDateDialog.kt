/*
 * Bottom sheet for picking a month and year: the arguments supply a ResultReceiver and initial
 * values, onViewCreated sets the pickers' ranges and starting values, and on dismissal the current
 * picker values are sent back as a DateSelection.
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

internal class ChooseDateDialog : BottomSheetDialogFragment() {
    private lateinit var resultReceiver: ResultReceiver
    private var initialMonth = 0
    private var initialYear = 0
    private lateinit var year: NumberPicker
    private lateinit var month: NumberPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "ChooseDateDialog" parcelable must be present whenever arguments are set, or the
            // !! throws.
            resultReceiver = it.getParcelable("ChooseDateDialog")!!
            initialMonth = it.getInt("KEY_MONTH")
            initialYear = it.getInt("KEY_YEAR")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_choose_date, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, so swiping the sheet away also reports the values shown.
        CommonUtils.sendParcelable(resultReceiver, DateSelection(year.value, month.value))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        year = view.findViewById(R.id.dcd_year)
        month = view.findViewById(R.id.dcd_month)
        // Months are indexes 0 to 11; the ranges are set before the values so each initial value
        // is applied inside its range.
        month.maxValue = 11
        month.minValue = 0
        year.maxValue = 25
        year.minValue = 0
        month.value = initialMonth
        year.value = initialYear
    }

}
