/*
 * A screen with one clicker button. A MediaPlayer loaded with the clicker sound is prepared in
 * onCreate and released in onDestroy. Taps go to DispatchingClickListener. Each resume logs a
 * screen-shown event, and a one-step tip anchored on the button is shown while the stored tip flag
 * is unset.
 */
package unnamed

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import com.miralix.godog.R

class ClickerActivity : BindingFragment<ClickerBinding>(ClickerBinding::class) {

    lateinit var mediaPlayer: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val afd = resources.openRawResourceFd(R.raw.clicker)
        mediaPlayer = MediaPlayer().apply {
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The descriptor may be closed once setDataSource returns; prepare then loads
            // synchronously on the calling thread.
            afd.close()
            prepare()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent(AnalyticsEvent.clickerScreenShown) { }
        if (LocaleProvider.clickerTipShown) return
        // The flag is set before the tip is built, so even a failure while showing it stops later
        // resumes from trying again.
        LocaleProvider.clickerTipShown = true
        val activity = baseActivity!!
        val anchor = binding!!.fcClick
        TipModel(
            TipContent(activity),
            TipPlacement(anchor, activity, 0),
            anchor,
        ).let { tip ->
            TipSequence(activity)
                .apply { addStep(tip) }
                .show()
        }
    }

    override suspend fun onBindingReady(binding: ClickerBinding, view: View, savedInstanceState: Bundle?) {
        binding.fcClick.setOnClickListener { onClick() }
    }

}

/** A clicker tap, as DispatchingClickListener kind 7 plays and counts it. */
fun ClickerActivity.onClick() = DispatchingClickListener(this, 7).onClick(binding!!.fcClick)
