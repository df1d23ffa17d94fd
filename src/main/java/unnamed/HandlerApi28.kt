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

object HandlerApi28 {
    /** Posts action after delay, tagged with token so removeCallbacksAndMessages(token) cancels it. */
    fun postDelayed(handler: Handler, action: Runnable, token: Any, delay: Long) =
        androidx.core.os.HandlerCompat.postDelayed(handler, action, token, delay)
}
