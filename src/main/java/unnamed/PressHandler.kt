/*
 * Contract between a view that owns a pressed flag and the runnable that later writes it, posted
 * through the view's handler.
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

/** A view's pressed state, released through handler after a delay. */
interface PressHandler {
    /**
     * Typed Any, so code posting to it must cast it first.
     */
    val handler: Any
    var isPressed: Boolean
}
