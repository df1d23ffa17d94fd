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

/**
 * The whistle's tone: a sine of targetFrequency Hz, one second of 16-bit mono PCM at sampleRate.
 * ViewTouchListener (its last branch) rebuilds the buffer when the frequency changed and plays it
 * while pressed.
 */
class Whistle(val sampleRate: Int = 44100) {
    var targetFrequency: Double = 12000.0
    var currentFrequency: Double = 0.0
    val frequency: Double get() = targetFrequency
    val sampleCount: Int = sampleRate
    val samples = DoubleArray(sampleCount)
    val buffer = ByteArray(2 * sampleCount)
    var track: AudioTrack? = null
}
