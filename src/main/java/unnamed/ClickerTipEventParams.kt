/*
 * Fills in the parameters of an analytics event about the clicker tip dialog. When invoked with a
 * logger, it always records the dialog's screen name. For kind 0 it also records how long the
 * dialog has existed since its createdAt.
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

/** Clicker tip events: the screen, and for a close (kind 0) the seconds it was open. */
class ClickerTipEventParams(private val dialog: ClickerTipDialog, private val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.putSourceScreenName(dialog.screenName)
        // Duration.seconds keeps whole seconds and drops the fraction, so a dialog open for 2.9 s
        // logs 2.
        if (kind == 0) logger.putLong(EventParam.viewTime, Duration.between(dialog.createdAt, Instant.now()).seconds)
    }
}
