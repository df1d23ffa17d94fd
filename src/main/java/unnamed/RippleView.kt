package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.LinearInterpolator

/** Two soft rings that keep growing out of the centre and fading, drawn behind a button. */
class RippleView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF8E6BD8.toInt() }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val maxRadius = minOf(width, height) / 2f
        for (ring in 0..1) {
            // The second ring runs half a cycle behind the first.
            val progress = (phase + ring / 2f) % 1f
            paint.alpha = ((1 - progress) * 80).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * (0.5f + 0.5f * progress), paint)
        }
    }
}
