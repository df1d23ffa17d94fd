/*
 * Routes touch events for several views by listenerId. Each branch casts target to its own type,
 * and a mismatched target throws ClassCastException. Branches 1 and 3 always consume the event,
 * while 2, 4 and the whistle branch never do. Branches 2, 4 and the whistle keep state on the
 * target between calls, so a press and its release must reach the same listener.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.core.os.HandlerCompat

class ViewTouchListener(@JvmField val target: Any, @JvmField val listenerId: Int) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (listenerId) {
            0 -> {
                val host = target as IdentityHost
                // A TouchIgnored identity leaves the event to the view. A WindowHolder returns its
                // window's superDispatchTouchEvent result.
                when (val identity = host.identity) {
                    is TouchIgnored -> false
                    is WindowHolder -> identity.window.superDispatchTouchEvent(event)
                }
            }

            1 -> {
                val fragment = target as AboutFragmentHost
                // Action 1 is MotionEvent.ACTION_UP, so the progress dialog opens on each lift of
                // the finger.
                if (event.actionMasked == 1) {
                    val progressFragment = AboutProgressFragment()
                    ContainerFragment.create(AboutProgressFragment::class, progressFragment.arguments, 3, true)
                        .show(fragment.childFragmentManager, "AboutProgressViewFragment")
                }
                true
            }

            2 -> {
                val tracker = target as TapTracker
                if (event.action == MotionEvent.ACTION_UP) {
                    val delta = System.currentTimeMillis() - tracker.lastTapTime
                    // Example: a lift at 1500 ms after one at 1000 ms gives a delta of 500, which
                    // is outside 0..300, so onTapReset sees tapEnabled false. A negative delta
                    // also clears it, and tapEnabled is set true again right after.
                    if (delta !in 0L..300L) {
                        tracker.tapEnabled = false
                    }
                    tracker.onTapReset()
                    tracker.tapEnabled = true
                    tracker.lastTapTime = System.currentTimeMillis()
                }
                false
            }

            3 -> {
                val binding = target as IntroductionBinding
                // Returning true keeps the view's own onTouchEvent from running.
                binding.aiViewPager.onTouchEvent(event)
                true
            }

            4 -> {
                val holder = target as PressHandler
                if (event.action == MotionEvent.ACTION_DOWN) {
                    (holder.handler as Handler).removeCallbacksAndMessages(holder)
                    holder.isPressed = true
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    (holder.handler as Handler).removeCallbacksAndMessages(holder)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // The release runs 100 ms after ACTION_UP or ACTION_CANCEL. It carries the
                        // holder token, so the next ACTION_DOWN can cancel it.
                        HandlerCompat.postDelayed(
                            holder.handler as Handler,
                            PressRunnable(holder, false, 1),
                            holder,
                            100L
                        )
                    } else {
                        val message = Message.obtain(
                            holder.handler as Handler,
                            PressRunnable(holder, false, 1)
                        )
                        // Setting obj to the holder lets removeCallbacksAndMessages(holder) cancel
                        // this message too.
                        message.obj = holder
                        (holder.handler as Handler).sendMessageDelayed(message, 100L)
                    }
                }
                false
            }

            else -> {
                val host = target as Whistle
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val currentFrequency = host.currentFrequency
                    val targetFrequency = host.targetFrequency
                    val buffer = host.buffer
                    // The wave is rebuilt only when the target frequency changed; otherwise the
                    // last buffer is replayed.
                    if (currentFrequency != targetFrequency) {
                        val samples = host.samples
                        for (i in 0..<host.sampleCount) {
                            // One cycle spans sampleRate / targetFrequency samples. With 44100 and
                            // 441 that is 100, so sample 25 gets angle π/2 and value 1.0.
                            val angle = 2.0 * Math.PI * i / (host.sampleRate / host.targetFrequency)
                            samples[i] = Math.sin(angle)
                        }

                        var i = 0
                        samples.forEach { sample ->
                            val sampleShort = (sample * Short.MAX_VALUE).toInt().toShort()

                            // Writes little-endian 16-bit PCM: 1.0 scales to 0x7FFF, written as
                            // 0xFF then 0x7F. The buffer therefore needs two bytes per entry of
                            // samples.
                            buffer[i++] = (sampleShort.toInt() and 0x00ff).toByte()
                            buffer[i++] = ((sampleShort.toInt() and 0xff00.toShort().toInt()) ushr 8).toByte()
                        }

                        host.currentFrequency = host.targetFrequency

                        AnalyticsTracker.instance.trackEvent(AnalyticsEvent.whistleFrequencyChanged, WhistleAction(host, 1))
                    }

                    val track = AudioTrack(
                        AudioManager.STREAM_MUSIC,
                        host.sampleRate,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        buffer.size,
                        AudioTrack.MODE_STATIC
                    )
                    track.write(buffer, 0, buffer.size)
                    // Loop points count frames, and a mono 16-bit frame is two bytes, so
                    // buffer.size / 2 is the whole buffer. The -1 loops it until release.
                    track.setLoopPoints(0, buffer.size / 2, -1)
                    track.play()
                    host.track = track

                    val analyticsTracker = AnalyticsTracker.instance
                    analyticsTracker.trackEvent(AnalyticsEvent.whistlePressed, WhistleAction(host, 0))
                    // The counter grows on every press and is sent as a string user property.
                    TapCounterHolder.whistleTaps += 1L
                    analyticsTracker.setProperty(
                        AnalyticsProperty.numberOfWhistleTaps,
                        TapCounterHolder.whistleTaps.toString()
                    )
                } else if (
                    event.action == MotionEvent.ACTION_UP
                    || event.action == MotionEvent.ACTION_CANCEL
                ) {
                    // Freeing the track stops the tone; if no track exists, nothing happens.
                    host.track?.release()
                }
                false
            }
        }
    }
}
