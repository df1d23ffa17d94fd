package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks which occurrences of a repeating reminder an action applies to; the pick goes to onChosen. */
class OptionsDialog(
    private val message: String,
    private val options: List<ReminderDialogAction>,
    private val onChosen: (ReminderDialogAction) -> Any?,
) : DialogFragment() {
    /**
     * For the system alone, which restores the dialog after its screen is recreated: onChosen is
     * gone then, so the dialog closes.
     */
    constructor() : this("", emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(message)
        .setItems(options.map { it.getText(requireContext()) }.toTypedArray()) { _, i -> onChosen(options[i]) }
        .create()
}
