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

/** The tracker's single instance, as some callers reach it. */
val AnalyticsTracker.instance: AnalyticsTracker get() = AnalyticsTracker

fun AnalyticsLogger.putText(key: EventParam, value: String) = putString(key, value)

/** The fragment's activity when it is one of the app's. */
val Fragment.baseActivity: BaseActivity? get() = activity as? BaseActivity

/** Tap counts kept across launches; they feed the numberOf…Taps user properties. */
object TapCounterHolder : PrefsStore(PrefsStore.APP_PREFS) {
    var whistleTaps by long()
    var clickerTapCount by long()
}

/** A clicker tap: the click sound from the start, and one more counted tap. */
fun ClickerActivity.onClick() {
    mediaPlayer.seekTo(0)
    mediaPlayer.start()
    AnalyticsTracker.trackEvent(AnalyticsEvent.clickerPressed) { it.setSourceScreen(ScreenName.screenClicker) }
    TapCounterHolder.clickerTapCount += 1L
    AnalyticsTracker.setProperty(AnalyticsProperty.numberOfClickerTaps, TapCounterHolder.clickerTapCount.toString())
}

/** Clicker tip events: the screen, and for a close (kind 0) the seconds it was open. */
class ClickerTipEventParams(private val dialog: ClickerTipDialog, private val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.putSourceScreenName(dialog.screenName)
        if (kind == 0) logger.putLong(EventParam.viewTime, Duration.between(dialog.createdAt, Instant.now()).seconds)
    }
}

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

typealias WhistleAction = WhistleFrequencyParams

/** The whistle screen: a frequency slider and a button that sounds while held. */
class FswFragment : BaseFragment() {
    val whistle = Whistle()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val label = TextView(context).apply { gravity = Gravity.CENTER; textSize = 20f }
        fun showFrequency() { label.text = "${AnalyticsLogger.decimalFormat.format(whistle.targetFrequency / 1000)} kHz" }
        showFrequency()
        val slider = SeekBar(context).apply {
            max = MAX_FREQUENCY - MIN_FREQUENCY
            progress = whistle.targetFrequency.toInt() - MIN_FREQUENCY
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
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

/** The info button of the whistle and clicker screens (ClickDispatcher2 kinds 2 and 4). */
typealias ScreenClickListener = ClickDispatcher2

/** Who handles a touch: ignored, or passed to a window. */
sealed class AppIdentity

object TouchIgnored : AppIdentity()

interface IdentityHost {
    val identity: AppIdentity
}

typealias AboutFragmentHost = Fragment

/** A double-tap detector's state. */
interface TapTracker {
    var lastTapTime: Long
    var tapEnabled: Boolean
    fun onTapReset()
}

/** A view's pressed state, released through handler after a delay. */
interface PressHandler {
    val handler: Any
    var isPressed: Boolean
}

/** Sets the holder's pressed state (kind 1: the delayed release). */
class PressRunnable(private val holder: PressHandler, private val pressed: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        holder.isPressed = pressed
    }
}

object HandlerApi28 {
    /** Posts action after delay, tagged with token so removeCallbacksAndMessages(token) cancels it. */
    fun postDelayed(handler: Handler, action: Runnable, token: Any, delay: Long) =
        androidx.core.os.HandlerCompat.postDelayed(handler, action, token, delay)
}

/** A bottom sheet holding a new fragmentClass with args. */
internal fun ContainerFragment.Companion.create(fragmentClass: KClass<*>, args: Bundle?, style: Int, expanded: Boolean) =
    ContainerFragment().apply { arguments = bundleOf("className" to fragmentClass.java.name, "args" to args, "style" to style, "expanded" to expanded) }

/** One-time flags of the main screen. */
object PreferencesEvent : PrefsStore(PrefsStore.APP_PREFS) {
    var isAboutShown by boolean()
}

/** The what's-new content was written for another app version. */
class VersionMismatchException : IllegalStateException("No what's-new content for this version")

typealias AboutPageContent = AboutNewContent

/** The what's-new check of MainActivity, as a coroutine body. */
@Suppress("FunctionName")
fun ShowAboutOnFirstUpdateCoroutine(activity: com.miralix.godog.activity.MainActivity, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { ShowAboutOnFirstUpdateCoroutine(activity).run() }

/** The info button of the clicker & whistle tabs (ClickDispatcher kind 0). */
typealias BindingClickListener = ClickDispatcher

/** The tabs of the clicker & whistle screen, in order. */
enum class TabKind(val title: Int) {
    Clicker(R.string.clicker), Whistle(R.string.whistle);

    fun createFragment(): Fragment = if (this == Clicker) ClickerActivity() else FswFragment()
}

/** One page per tab, titled for the TabLayout. */
@Suppress("DEPRECATION")
class TabPagerAdapter(private val context: android.content.Context, manager: androidx.fragment.app.FragmentManager, private val tabs: List<TabKind>) :
    androidx.fragment.app.FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = tabs.size

    override fun getItem(position: Int) = tabs[position].createFragment()

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].title)
}

val VersionViewHolder.context: android.content.Context get() = root.context
