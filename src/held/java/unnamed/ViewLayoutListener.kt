/*
 * Reacts to layout passes of the view it is attached to, with type choosing which view kind the
 * view field is cast to and what is done. Types 0 and 1 remove the listener on their first
 * callback, so they run once. Type 0 re-ellipsizes an ExpandableTextView, and type 1 hides a
 * TipOverlayLayout's skip button and applies the hidden-skip constraints. Type 2 and every other
 * value stay registered and recompute badge bounds or SearchView dropdown geometry on each layout.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet

import com.miralix.godog.view.ExpandableTextView

class ViewLayoutListener(private val view: View, private val type: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when(type) {
            0 -> {
                // Removes the listener from the view that reported the change, not from the view
                // field.
                view.removeOnLayoutChangeListener(this)
                with(this.view as ExpandableTextView) {
                    ellipsizeToMaxLines()
                }
            }
            1 -> {
                view.removeOnLayoutChangeListener(this)
                with(this.view as TipOverlayLayout) {
                    if (this.shouldHideSkip()) {
                        skipButton.visibility = View.INVISIBLE
                        // Clones the layout's current constraints, lets
                        // SkipButtonHiddenConstraints edit the copy, and applies it back to the
                        // same layout.
                        ConstraintSet().apply {
                            this.clone(this@with)
                            SkipButtonHiddenConstraints.invoke(this)
                            applyTo(this@with)
                        }
                    }
                }
            }
            2 -> {
                with(this.view as BadgedItemView) {
                    if (icon.getVisibility() == View.VISIBLE) {
                        val drawable = badge
                        if (drawable != null) {
                            // Keep the badge bounds in sync with the icon.
                            val rect = Rect()
                            icon.getDrawingRect(rect)
                            drawable.setBounds(rect)
                            drawable.updateCoordinates(icon, null)
                        }
                    }
                }
            }
            else -> {
                with(this.view as SearchView) {
                    val width = x.getWidth()
                    // Skipped until x is wider than 1 pixel.
                    if (width > 1) {
                        val resources: Resources = context.resources
                        val padding = r.getPaddingLeft()
                        val tempRect = Rect()
                        // True only for a right-to-left layout direction; the let receiver is not
                        // used.
                        val isRtl = LayoutUtils.isEnabled.let {
                            layoutDirection == View.LAYOUT_DIRECTION_RTL }
                        val paddingForIcon =
                            if (W) {
                                resources.getDimensionPixelSize(
                                    R.dimen.abc_dropdownitem_icon_width) +
                                        resources.getDimensionPixelSize(
                                            R.dimen.abc_dropdownitem_text_padding_left)
                            } else {
                                0
                            }

                        // Calculate dropdown offsets.
                        p.getDropDownBackground().getPadding(tempRect)
                        // Example: padding 16, a background left and right inset of 8, and no icon
                        // give an offset of 8 left-to-right or -8 right-to-left; the width is x's
                        // width plus 8 + 8 minus 16.
                        p.setDropDownHorizontalOffset(
                            if (isRtl) -tempRect.left else padding - (tempRect.left + paddingForIcon))
                        // Align with the text field, including its background's padding.
                        p.setDropDownWidth(
                            x.getWidth() + tempRect.left + tempRect.right + paddingForIcon - padding)
                    }
                }
            }
        }
    }
}
