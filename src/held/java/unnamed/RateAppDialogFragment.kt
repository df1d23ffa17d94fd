package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to rate the app with 1 to 5 stars. Done reports the rating; a low one leads on
 * to a message form (RateAppDialog), a high one closes with the store callback.
 */
class RateAppDialogFragment(
    val sourceScreen: ScreenName,
    val trigger: RateDialogSource,
) : DialogFragment() {
    val screenName: ScreenName get() = sourceScreen

    /** The stars last chosen; -1 before any choice. */
    var previousRating: Int = -1
    val rateCount: Int get() = previousRating

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RateAppDialogBinding.inflate(inflater, container, false).apply {
            draDone.isEnabled = false
            val onRating = CaptureLambda(19, this@RateAppDialogFragment, this)
            draRating.setOnRatingBarChangeListener { _, rating, _ -> onRating(rating.toInt()) }
            draDone.setOnClickListener(RateAppClickListener(this@RateAppDialogFragment, 1))
            draClose.setOnClickListener(RateAppClickListener(this@RateAppDialogFragment, 0))
        }.root

    /** Closes the dialog, then runs then (if any). */
    fun dismissWith(then: (() -> Any?)?) {
        dismiss()
        then?.invoke()
    }

    companion object {
        /** Article screens opened in this run; the rate prompt waits for a few. */
        var launchCount = 0
    }
}
