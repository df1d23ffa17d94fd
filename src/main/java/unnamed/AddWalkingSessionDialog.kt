package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miralix.godog.R

/**
 * Sheet that asks how to add a walk: start a live walk now, or enter one by hand on the day
 * passed as WALKING_SESSION_ID (epoch second). Opened from the walking widget and the walk list.
 */
class AddWalkingSessionDialog : BottomSheetDialogFragment() {
    /** The widget the sheet was opened from, passed on for analytics. */
    val parentWidgetType: String get() = arguments?.getString("PARENT_WIDGET_TYPE_ID").toString()

    /** Asks for the notification permission before a live walk; whatever the answer, location is asked next. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { DispatchingFunction0(this, 19)() }

    /** Asks for location; either grant is enough to measure the walk. */
    val permissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        val result = if (grants.containsValue(true)) PermissionResult.GRANTED else PermissionResult.DENIED
        PermissionCallback(this, 0)(PermissionEvent(Permission.LOCATION, result))
    }

    /** The chosen day as epoch seconds, or null when none was passed. */
    val sessionId: Long? get() = arguments?.takeIf { it.containsKey("WALKING_SESSION_ID") }?.getLong("WALKING_SESSION_ID")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.start_walking_now)
                setOnClickListener(WalkingClickListener(this@AddWalkingSessionDialog, 0))
            })
            addView(Button(context).apply {
                setText(R.string.new_walking_text)
                setOnClickListener(WalkingClickListener(this@AddWalkingSessionDialog, 1))
            })
        }

    /**
     * With location granted the dog picker with its countdown starts the walk. Refused, the user is
     * asked again while the system still shows its prompt, and sent to the app's settings once it
     * no longer does.
     */
    fun onLocationPermissionEvent(result: PermissionResult) {
        if (result == PermissionResult.GRANTED) {
            val activity = requireActivity()
            WalkingStartDialogFragment().apply { arguments = this@AddWalkingSessionDialog.arguments }
                .show(activity.supportFragmentManager, null)
            dismiss()
            return
        }
        val canAsk = shouldShowRequestPermissionRationale(Permission.LOCATION.permissionNames()[0])
        ConfirmDialog(
            requireContext(), null, getString(R.string.walking_location_permission),
            getString(if (canAsk) R.string.allow else R.string.app_settings), getString(R.string.cancel),
            { if (canAsk) PermissionCallback(this, 1)(true) else WalkingClickListener(this, 2).onClick(null) },
            null
        ).show()
    }
}
