// Stands for the spotlight walk-through library's overlay view (the library is not served): the
// dimmed screen with a hole around the current step's view.
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A walk-through on the screen: [dimColor] over all of [container] but a hole around the current
 * step's view, and that step's tip on top. [start] shows the first step, [moveTo] another, [finish]
 * takes the overlay away.
 */
@SuppressLint("ViewConstructor")
class SpotlightView(
    context: Context,
    private val targets: List<TargetBuilder.Target>,
    private val dimColor: Int,
    private val container: ViewGroup,
    private val spotlightListener: SpotlightListener?,
    private val targetListener: SpotlightListener?,
) : FrameLayout(context), SpotlightStepper {
    override var currentIndex = -1
        private set

    /** Clears the hole back to the screen beneath. */
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val location = IntArray(2)
    private val anchorLocation = IntArray(2)

    init {
        setWillNotDraw(false)
        // CLEAR must clear this view's own layer, not what lies under it in the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun start() {
        container.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        spotlightListener?.onStarted()
        moveTo(0)
    }

    override fun moveTo(index: Int) {
        if (currentIndex >= 0) targetListener?.onEnded()
        removeAllViews()
        currentIndex = index
        addView(targets[index].overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        targetListener?.onStarted()
        invalidate()
    }

    override fun finish() {
        targetListener?.onEnded()
        removeAllViews()
        container.removeView(this)
        spotlightListener?.onEnded()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(dimColor)
        val target = targets.getOrNull(currentIndex) ?: return
        // The anchor lies in another part of the window, so its place is taken relative to this view.
        getLocationInWindow(location)
        target.anchor.getLocationInWindow(anchorLocation)
        target.shape.draw(canvas, anchorLocation[0] - location[0], anchorLocation[1] - location[1], holePaint)
    }
}
