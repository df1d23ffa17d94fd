/*
 * An empty-state view that fills an inflated EmptyStateBinding with the icon and texts for either
 * reminders or event history. It hides the subtitle on screens whose physical diagonal is 5.4
 * inches or less. Click listeners set on the view go to the binding's button.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.sqrt

class EventTypeView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: EmptyStateBinding =
        EmptyStateBinding.inflate(LayoutInflater.from(context), this)

    fun setType(type: EventType) {
        when (type) {
            EventType.NOTIFICATION -> {
                binding.icon.setImageResource(R.drawable.ic_reminder)
                binding.title.text = context.getString(R.string.no_reminders)
                binding.subTitle.text = context.getString(R.string.add_your_first_reminder)
                binding.button.text = context.getString(R.string.reminder)
            }

            EventType.EVENT -> {
                binding.icon.setImageResource(R.drawable.ic_calendar)
                binding.title.text = context.getString(R.string.no_events_in_history)
                binding.subTitle.text =
                    context.getString(R.string.completed_reminders_will_be_added)

                binding.button.text = context.getString(R.string.event)
            }
        }

        fun isSmallScreen(): Boolean {
            val displayManager =
                context.getSystemService(DisplayManager::class.java)

            // On API 30 and later, context.display throws for a context that is not tied to a
            // display; any failure or null result falls back to the first display the
            // DisplayManager lists.
            val display = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    displayManager.getDisplay(Display.DEFAULT_DISPLAY)
                }
            } catch (e: Exception) {
                ErrorLogger.loge { e }
                null
            } ?: displayManager.displays.first()

            val metrics = DisplayMetrics().also(display::getRealMetrics)
            val size = Point().also(display::getRealSize)
            // Screen diagonal in inches, rounded to one decimal place
            val diagonalSize = sqrt(
                (size.x.toDouble() / metrics.xdpi).pow(2.0) + (size.y.toDouble() / metrics.ydpi).pow(2.0)
            ).toBigDecimal().setScale(1, RoundingMode.HALF_UP).toFloat()

            // Example: 1080×2340 px at 440 dpi gives sqrt(2.45² + 5.32²) ≈ 5.86, which rounds to
            // 5.9 and so does not count as small.
            return diagonalSize <= 5.4f
        }

        // INVISIBLE keeps the subtitle's space, so the layout does not shift; the check is
        // repeated on every setType call.
        if (isSmallScreen()) binding.subTitle.visibility = View.INVISIBLE
    }

    /**
     * The listener is forwarded so that only the button, not the whole view, reacts to clicks.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.button.setOnClickListener(l)
    }
}
