/*
 * Serves two walking-widget callbacks, chosen by kind. Kind 0 scrolls the profile view toward the
 * week progress view and then runs the given action. Any other kind logs two analytics events and
 * opens AddWalkingSessionDialog for the selected day.
 */
package unnamed

import android.os.Bundle
import java.time.LocalDate
import java.time.ZoneId

class WalkingWidgetCallback(val owner: WalkingWidgetFragment, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            p as () -> Unit

            val binding = owner.binding!!

            val weekWalkingProgressView = (binding as WalkingWidgetBinding).weekWalkingProgressView

            // Targets a point above the view by height / 1.3: with y at 1000 and height 260, the
            // target is 1000 - 200 = 800.
            val targetY = (weekWalkingProgressView.y -
                weekWalkingProgressView.height / 1.3).toInt()

            val binding2 = owner.binding!!

            (binding2 as WalkingWidgetBinding).profileRootView.smoothScrollTo(0, targetY, 0)

            p.invoke()
        }

        else -> {
            p as LocalDate

            AnalyticsTracker.trackEvent(
                AnalyticsEvent.addWalkingPressed,
                ScreenEventLambda(16)
            )

            AnalyticsTracker.logEvent(AnalyticsEvent.walkingWidgetAddWalkingPressed)

            val binding2 = owner.binding!!
            // The session id is the selected day's local midnight in the system time zone, as
            // epoch seconds.
            val epochSecond = (binding2 as WalkingWidgetBinding).weekWalkingProgressView.flows.selectedDay.value.value.atStartOfDay(ZoneId.systemDefault()).toInstant()
                .epochSecond

            val bundle = Bundle()

            bundle.putLong("WALKING_SESSION_ID", epochSecond)
            // Along with the session id, the dialog's arguments name walkingWidget as the widget
            // that opened it.
            bundle.putString("PARENT_WIDGET_TYPE_ID", "walkingWidget")

            val dialog = AddWalkingSessionDialog()
            dialog.arguments = bundle

            dialog.show(owner.childFragmentManager, null)
        }
    }
}
