/*
 * Handles clicks in AddWalkingSessionDialog, with kind choosing the action. Kind 0 opens
 * WalkingActivity when WalkingService is running and otherwise asks for notification permission.
 * Kind 1 opens EditWalkingSessionDialog for the dialog's session. Any other kind opens the system
 * settings page for this app. The navigation paths of kinds 0 and 1 dismiss the owner dialog after
 * starting the next screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.miralix.godog.activity.walking.WalkingActivity
import com.miralix.godog.services.WalkingService

public class WalkingClickListener(val owner: AddWalkingSessionDialog, val kind: Int): View.OnClickListener {

    public override fun onClick(view: View?) {
        when(kind){
            0 -> {
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingTypePressed)
                if (WalkingService.isRunning) {
                    val context: Context = owner.requireContext()
                    // The parent widget type travels with the intent, so WalkingActivity gets the
                    // same value the dialog was given.
                    val intent: Intent = Intent(context, WalkingActivity::class.java).putExtra("PARENT_WIDGET_TYPE_ID", owner.parentWidgetType)
                    owner.startActivity(intent)
                    owner.dismiss()
                } else {
                    val launcher = owner.permissionLauncher
                    val activity: FragmentActivity = owner.requireActivity()
                    // The dialog stays open on this path; what follows the request is left to the
                    // DispatchingFunction0 callback.
                    CommonUtils.requestNotificationPermission(launcher, activity) { DispatchingFunction0(owner, 19)() }
                }
            }
            1 -> {
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingTypePressed)
                val walkingId = owner.sessionId
                // With no session id, the click only logs walkingTypePressed and the dialog stays
                // open.
                if (null != walkingId) {
                    val sessionId: Long = walkingId
                    val realtimeType: RealtimeType = RealtimeType.NotRealtime
                    AnalyticsTracker.logEventWithParams(AnalyticsEvent.walkingListStartWalking, CaptureLambda(25, owner, realtimeType))
                    val parentWidgetType: String = owner.parentWidgetType
                    val bundle = Bundle()
                    // Both puts share one key, so the later putLong replaces the null string and
                    // the dialog receives a Long.
                    bundle.putString("WALKING_SESSION_ID", null)
                    bundle.putLong("WALKING_SESSION_ID", sessionId)
                    bundle.putString("PARENT_WIDGET_TYPE_ID", parentWidgetType)
                    val dialog = EditWalkingSessionDialog()
                    dialog.setArguments(bundle)
                    val supportFragmentManager: FragmentManager = owner.requireActivity().getSupportFragmentManager()
                    dialog.show(supportFragmentManager, EditWalkingSessionDialog::class.java.getSimpleName())
                    owner.dismiss()
                }
            }
            else -> {
                val intent = Intent()
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package URI selects which app's details page the settings screen shows.
                val uri = Uri.fromParts("package", "com.miralix.godog", null)
                intent.setData(uri)
                intent.setFlags(268435456) // Intent.FLAG_ACTIVITY_NEW_TASK
                owner.startActivity(intent)
            }
        }
    }

}
