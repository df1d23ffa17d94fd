package unnamed

import android.view.View

class DogProfileClickListener(
    private val owner: WalkingRecommendationsFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Id 0 logs the avatar event and launches the view model; any other id dismisses with both
        // flags false.
        when (id) {
            0 -> {

                AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileUpdateAvatarPressed)

                owner.viewModel.launch(Unit, null)
            }

            else -> {
                val l = owner.shownDialog

                if (l is SheetDialog) {
                    val z = l.behavior().hideable
                }

                owner.dismissInternal(false, false)
            }
        }
    }
}
