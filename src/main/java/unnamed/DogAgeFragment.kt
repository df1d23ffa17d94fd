/*
 * Shows a dog's age as whole years and months, worked out from a birth date in the fragment
 * arguments. Either field opens a date dialog so the user can change the age. onCreate reads the
 * date, onCreateView binds the two lateinit fields, and onViewCreated fills them. That order
 * matters because the fields throw if they are touched before onCreateView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miralix.godog.R
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

class DogAgeFragment : BaseFragment2<AgeView>() {

    private lateinit var tvYear: TextView
    private lateinit var tvMonth: TextView
    /**
     * Null when the arguments carry no "age" entry; onViewCreated then leaves the fields and the
     * listener untouched.
     */
    private var birthdayDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            birthdayDate = it.getSerializable("age") as Date?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_enter_dog_age, container, false)

        tvYear = view.findViewById(R.id.feda_et_year)
        tvMonth = view.findViewById(R.id.feda_et_month)
        return view
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(AnalyticsEvent.dogAgeScreenShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvYear.setOnClickListener { openDatePicker() }
        tvMonth.setOnClickListener { openDatePicker() }
        birthdayDate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            val startDay = Instant.ofEpochMilli(calendar.timeInMillis)
            // Period.between compares calendar dates in the device's zone, so a birthday 2 years,
            // 1 month and 25 days ago gives 2 and 1, and the leftover days are dropped.
            val diff = Period.between(startDay.atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now())
            tvYear.text = diff.years.toString()
            tvMonth.text = diff.months.toString()
            // The listener gets a time that SharedUtils builds from the current date and the
            // rounded years and months, so the stored birthday's exact day is never passed on.
            listener?.onBirthdaySelected(SharedUtils.startOfMonthMillis(Date(), diff.years, diff.months))
        }
    }

    fun openDatePicker() {
        // The dialog opens on whatever numbers the fields show at the moment of the click.
        val yearValue = tvYear.text.toString().toInt()
        val monthValue = tvMonth.text.toString().toInt()
        // The picked years and months (the month picker runs from 0) show in the fields and set the
        // birth date (SwitchLambda kind 16).
        val model = CommonUtils.createListAdapter<DateSelection> { SwitchLambda(this, 16)(Period.of(it.first, it.second, 0)) }
        val datePickerDialog = ChooseDateDialog()
        val args = Bundle()
        args.putParcelable("ChooseDateDialog", model)
        args.putInt("KEY_YEAR", yearValue)
        args.putInt("KEY_MONTH", monthValue)
        datePickerDialog.arguments = args
        datePickerDialog.show(childFragmentManager, ChooseDateDialog::class.java.simpleName)
    }
}
