/*
 * Draws a drawable as a divider after each RecyclerView item: below it when vertical, to its right
 * when horizontal. getItemOffsets reserves space equal to the drawable's intrinsic height or
 * width, and onDraw paints into that space for each attached child, clipped with dividerSize as an
 * inset at both ends.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CallbackWithView(
    val orientation: Orientation,
    val drawable: Drawable,
    val dividerSize: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rectangle that each child's decorated bounds are written into during onDraw, so no
     * Rect is allocated per child.
     */
    val bounds = Rect()

    constructor(drawable: ColorDrawable) : this(Orientation.VERTICAL, drawable, 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == Orientation.VERTICAL) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The horizontal branch calls the layout manager directly, so drawing stops here when none
        // is set.
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == Orientation.VERTICAL) {
            c.save()
            val left = dividerSize
            // Example: a width of 1080 and a dividerSize of 16 give a divider from x 16 to 1064,
            // clipped between the top and bottom padding.
            val right = parent.width - dividerSize
            c.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )

            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding the rounded translation keeps the divider with a child that is being
                // animated. For example, a bounds.bottom of 200 with a translationY of 10.4 gives
                // a bottom of 210, and an intrinsic height of 2 gives a top of 208, which fills
                // the reserved gap.
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - drawable.intrinsicHeight
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }

            c.restore()
        } else {
            c.save()
            val top = dividerSize
            val bottom = parent.height - dividerSize
            c.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom
            )

            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                // This mirrors the vertical case on the right edge, using translationX and the
                // intrinsic width.
                val right = bounds.right + Math.round(child.translationX)
                val left = right - drawable.intrinsicWidth
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }

            c.restore()
        }
    }
}
