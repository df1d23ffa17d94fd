/*
 * Finishes an ExpandableTextView animation when the animator ends: type 0 finishes a collapse, and
 * any other value finishes an expansion. Both paths restore WRAP_CONTENT height, clear isAnimating
 * and notify afterExpandListener.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.miralix.godog.view.ExpandableTextView

class ExpandAnimationListener(@JvmField val textView: ExpandableTextView, @JvmField val animationType: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (animationType) {
            // collapse finished
            0 -> {
                ExpandableTextView.applyExpanded(textView, false)
                textView.isAnimating = false
                // The collapsed line limit is restored before ellipsizing, so the text is cut to
                // that many lines.
                textView.maxLines = textView.collapsedMaxLines
                textView.ellipsizeToMaxLines()
                val layoutParams = textView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textView.layoutParams = layoutParams
                textView.afterExpandListener?.onAfterExpand()
            }
            else -> {
                // The height limits are lifted, so the view is no longer held to a fixed minimum
                // or maximum height.
                textView.maxHeight = Integer.MAX_VALUE
                textView.minHeight = 0
                val layoutParams = textView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textView.layoutParams = layoutParams
                ExpandableTextView.applyExpanded(textView, true)
                textView.isAnimating = false
                textView.afterExpandListener?.onAfterExpand()
            }
        }
    }
}
