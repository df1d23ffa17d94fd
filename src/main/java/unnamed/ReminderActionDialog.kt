package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.miralix.godog.R

/** The "remind later" sheet of a missed reminder: the pick goes to [onChosen], then it closes. */
class ReminderActionDialog(private val onChosen: (Any?) -> Any?) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val times = ReminderTime.values()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.remind_later)
            .setItems(times.map { getString(it.textRes) }.toTypedArray()) { _, i -> onChosen(times[i]) }
            .create()
    }
}
