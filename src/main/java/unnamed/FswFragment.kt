/*
 * Builds the whistle screen in code, without a layout file: a label, a slider and a button stacked
 * in a vertical LinearLayout. The slider writes the chosen frequency into the fragment's Whistle
 * and refreshes the label. The button passes its touches to a ViewTouchListener holding that same
 * Whistle. The Whistle lives as long as the fragment, while onDestroyView releases its track when
 * one exists.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.miralix.godog.R
import java.time.Duration
import java.time.Instant
import kotlin.reflect.KClass

/** The whistle screen: a frequency slider and a button that sounds while held. */
class FswFragment : BaseFragment() {
    val whistle = Whistle()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val label = TextView(context).apply { gravity = Gravity.CENTER; textSize = 20f }
        // targetFrequency is a Double in Hz, so dividing by 1000 gives kHz. For example, 5000.0
        // becomes 5.0, which is formatted by decimalFormat and followed by kHz.
        fun showFrequency() { label.text = "${AnalyticsLogger.decimalFormat.format(whistle.targetFrequency / 1000)} kHz" }
        showFrequency()
        val slider = SeekBar(context).apply {
            // max is set before progress because progress is clamped to the current max. The
            // listener is attached afterwards, so these two assignments do not write back to the
            // whistle.
            max = MAX_FREQUENCY - MIN_FREQUENCY
            progress = whistle.targetFrequency.toInt() - MIN_FREQUENCY
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress 0 to 21000 maps to 1000 to 22000 Hz; progress 4000 sets 5000 Hz.
                    // fromUser is not checked, so changes made in code also land here.
                    whistle.targetFrequency = (MIN_FREQUENCY + progress).toDouble()
                    showFrequency()
                }
                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }
        val button = Button(context).apply {
            setText(R.string.whistle)
            setOnTouchListener(ViewTouchListener(whistle, 5))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(label)
            addView(slider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(button)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        whistle.track?.release()
    }

    companion object {
        /** The slider's range in Hz; 44.1 kHz sampling carries tones up to 22 kHz. */
        const val MIN_FREQUENCY = 1000
        const val MAX_FREQUENCY = 22000
    }
}
