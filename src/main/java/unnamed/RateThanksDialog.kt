/*
 * Bottom sheet thanking the user for rating a lesson. It logs an analytics event when its view is
 * created, and its button closes the sheet before running onButtonClicked.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

import com.miralix.godog.R

class RateThanksDialog(context: Context, val onButtonClicked: () -> Unit) :
    BottomSheetBase(context, R.layout.dialog_thanks_for_rate_lesson) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.logEvent(AnalyticsEvent.rateLessonThanksModalShown)
        ThanksDialogBinding.bind(view).apply {
            dtfrlButton.setOnClickListener {
                dismiss()
                onButtonClicked()
            }
        }
    }
}
