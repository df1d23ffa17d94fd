package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.miralix.godog.R

/**
 * Asks the user to rate the app with 1 to 5 stars. Done reports the rating; a low one leads on
 * to a message form (RateAppDialog), a high one closes with the store callback.
 */
class RateAppDialogFragment(
    val sourceScreen: ScreenName,
    val trigger: RateDialogSource,
) : DialogFragment() {
    /**
     * For the system alone, which restores the dialog after its screen is recreated: its source
     * screen and trigger are gone then, so the dialog closes.
     */
    constructor() : this(ScreenName.screenSettings, RateDialogSource.SettingsRateUs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    val screenName: ScreenName get() = sourceScreen

    /** The stars last chosen; -1 before any choice. */
    var previousRating: Int = -1
    val rateCount: Int get() = previousRating

    /** The dialog_rate_app layout has no stars or close button, so both are added above it. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RateAppDialogBinding.inflate(inflater, container, false)
        binding.draDone.isEnabled = false
        val onRating = CaptureLambda(19, this, binding)
        val rating = RatingBar(inflater.context).apply {
            numStars = 5
            stepSize = 1f
            setOnRatingBarChangeListener { _, stars, _ -> onRating(stars.toInt()) }
        }
        val close = ImageButton(inflater.context).apply {
            setImageResource(R.drawable.ic_cross)
            setOnClickListener(RateAppClickListener(this@RateAppDialogFragment, 0))
        }
        binding.draDone.setOnClickListener(RateAppClickListener(this, 1))
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
            addView(binding.root)
            addView(rating, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** Closes the dialog, then runs then (if any). */
    fun dismissWith(then: (() -> Any?)?) {
        dismiss()
        then?.invoke()
    }

    companion object {
        /** Article screens opened in this run; after the second the lessons list brings up the rate prompt (RateDialog). */
        var launchCount = 0
    }
}
