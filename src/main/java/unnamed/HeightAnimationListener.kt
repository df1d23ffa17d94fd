/*
 * Copies each animation frame's value into the height of the expandable text view. Both mode
 * branches do the same thing. The animator must yield Int values, or the cast throws
 * ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator
import com.miralix.godog.view.ExpandableTextView

class HeightAnimationListener(val expandableView: ExpandableTextView,
                              val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val value = animation.animatedValue as Int
                expandableView.height = value
            }
            else -> {
                val value = animation.animatedValue as Int
                expandableView.height = value
            }
        }
    }
}
