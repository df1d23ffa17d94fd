package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.miralix.godog.R

/** The "remind later" sheet of a missed reminder: the pick goes to [onChosen], then it closes. */
class ReminderActionDialog(private val onChosen: (Any?) -> Any?) : DialogFragment() {
    /**
     * For the system alone, which restores the dialog after its screen is recreated: onChosen is
     * gone then, so the dialog closes.
     */
    constructor() : this({})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val times = ReminderTime.values()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.remind_later)
            .setItems(times.map { getString(it.textRes) }.toTypedArray()) { _, i -> onChosen(times[i]) }
            .create()
    }
}
