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

    /** Asks for location before a live walk; WalkingService checks the grant itself, so the answer is unused. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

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
}
