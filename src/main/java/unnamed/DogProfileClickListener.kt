/*
 * Handles two buttons of the fragment, chosen by id. Id 0 logs an avatar event and launches the
 * view model with Unit; any other id dismisses the fragment.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DogProfileClickListener(
    private val owner: WalkingRecommendationsFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {

                AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileUpdateAvatarPressed)

                owner.viewModel.launch(Unit, null)
            }

            else -> {
                val dialog = owner.dialog

                if (dialog is BottomSheetDialog) {
                    val hideable = dialog.behavior.isHideable
                }

                owner.dismiss()
            }
        }
    }
}
