/*
 * Handles the rate-app dialog's buttons, where op picks between closing it and confirming the
 * chosen rating.
 */
package unnamed

import android.view.View

// op 0 closes the dialog; any other value confirms the chosen rating.
class RateAppClickListener(val dialog: RateAppDialogFragment, val op: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (op) {
            0 -> dialog.dismissWith(null)
            else -> {
                val appRateCount = dialog.rateCount
                // The event is logged before branching, so every confirm is tracked whatever the
                // rating.
                AnalyticsTracker.instance.trackEvent(
                    AnalyticsEvent.rateAppModalDonePressed,
                    CoachmarkRateLogger(dialog, appRateCount)
                )
                // A rating of 3 opens a RateAppDialog for the same screen, while 4 or 5 dismisses
                // the dialog.
                if (appRateCount < 4) {
                    RateAppDialog(
                        dialog.context,
                        dialog.screenName
                    ).show(ActivityResultCallback(dialog, 0))
                } else {
                    dialog.dismissWith(ActivityResultCallback(dialog, 1))
                }
            }
        }
    }
}
