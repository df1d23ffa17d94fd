package unnamed

import android.view.View
import android.widget.ProgressBar
import com.miralix.godog.view.StarsRatingView

/**
 * Tap on star [index]: fills the stars up to it (animated), empties the rest, and sets and reports
 * the rating (index + 1) to the view's listener.
 */
class StarClickListener(
    private val view: StarsRatingView,
    private val index: Int,
    private val stars: Sequence<ProgressBar>
) : View.OnClickListener {
    override fun onClick(clicked: View) {
        stars.forEachIndexed { i, star -> star.setProgress(if (i <= index) star.max else 0, true) }
        view.rating = index + 1
        view.onRatingChangedListener?.invoke(index + 1)
    }
}
