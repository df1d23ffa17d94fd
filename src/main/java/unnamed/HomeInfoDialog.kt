package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.miralix.godog.R

/** Explains the home screen's walking widget: its progress bar and the points activities earn. */
class HomeInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.useful_info)
        .setMessage(getString(R.string.tip_progress_bar) + "\n\n" + getString(R.string.tip_activity_points))
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
