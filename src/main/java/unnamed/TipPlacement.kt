package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * The hole a walk-through step cuts in the dimmed screen: [anchor]'s bounds widened by [paddingDp]
 * all round, with ends rounded to half its shorter side (a round button gets a circle, a wide one
 * a pill).
 */
class TipPlacement(val anchor: View, context: Context, paddingDp: Int) {
    private val padding = context.dpToPx(paddingDp).toFloat()

    /** Draws the hole with [paint] on [canvas], where the anchor's top-left corner is at ([left], [top]). */
    fun draw(canvas: Canvas, left: Int, top: Int, paint: Paint) {
        val radius = minOf(anchor.width, anchor.height) / 2f + padding
        canvas.drawRoundRect(
            left - padding, top - padding, left + anchor.width + padding, top + anchor.height + padding,
            radius, radius, paint,
        )
    }
}
