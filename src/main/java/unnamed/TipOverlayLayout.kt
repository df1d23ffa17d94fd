/*
 * A constraint layout that inflates the tip overlay into itself, pads its bottom by the navigation
 * bar height and forwards skip and next clicks to optional listeners. Views added after
 * construction go beneath the inflated children. Once laid out, a subclass can hide skip through
 * shouldHideSkip.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnNextLayout

import com.miralix.godog.R
import com.miralix.godog.view.TipButton

abstract class TipOverlayLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    var onNextListener: (() -> Unit)? = null
    var onSkipListener: (() -> Unit)? = null

    private val baseChildCount: Int
    private val buttonsAdded: Boolean

    val skipButton: TipButton
    val nextButton: TipButton

    init {
        View.inflate(context, R.layout.tips_overlay, this)

        var navBarHeight = 0
        try {
            // getIdentifier returns 0 when the dimension is absent, and any failure leaves the
            // padding at 0.
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                navBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        setPadding(0, 0, 0, navBarHeight)
        isFocusable = true
        isClickable = true

        // During View.inflate above, this flag still holds its default false, so the inflated
        // children are appended normally.
        buttonsAdded = true
        baseChildCount = childCount
        skipButton = findViewById(R.id.to_tip_skip)
        nextButton = findViewById(R.id.to_tip_next)

        skipButton.setOnClickListener { onSkipListener?.invoke() }
        nextButton.setOnClickListener {
            onNextListener?.invoke()
        }

        // Deferring also runs a subclass override of shouldHideSkip only after its constructor has
        // finished.
        if (isLaidOut && !isLayoutRequested) {
            makeSkipGone()
        } else {
            doOnNextLayout {
                makeSkipGone()
            }
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        // Example: with 3 overlay children and 1 view added earlier, childCount is 4 and the new
        // view goes to index 1.
        if (!buttonsAdded) {
            super.addView(child, params)
        } else {
            // Keep the overlay's own children on top of views added later
            super.addView(child, childCount - baseChildCount, params)
        }
    }

    private fun makeSkipGone() {
        if (shouldHideSkip()) {
            skipButton.visibility = View.INVISIBLE
            updateConstraintSet {
                centerHorizontally(R.id.to_tip_next, ConstraintSet.PARENT_ID)
            }
        }
    }

    open fun shouldHideSkip() = false
    open fun setView(view: View) {
    }

}
