/*
 * Handles taps on a day in the weekly walking progress view. Kind 0 logs analytics and, for past
 * or current days, selects that date. Any other kind forwards the date to the view's add-walking
 * callback, if one is set.
 */
package unnamed

import com.miralix.godog.view.walking.profile.WalkingWeeksProfileProgressView

class WeekProgressClickListener(
    @JvmField val view: WalkingWeeksProfileProgressView,
    @JvmField val kind: Int
) : Function1<WalkingDay, Unit> {

    override fun invoke(u: WalkingDay) {
        when (kind) {
            0 -> {

            AnalyticsTracker.logEvent(AnalyticsEvent.walkingWidgetDatePressed)

            // Future days are logged as a widget press only and never become the selected day.
            if (!u.isFuture()) {
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.walkingListDatePressed
                )
                view.flows.selectedDay.value.value = u.date
            }
        }
        else -> {
            view.addWalkingOnClick?.invoke(u.date)
        }
    }
    }
}
