/*
 * Plays one lesson video full screen, between start and end positions read from the "start" and
 * "end" intent extras. onBindingCreated hides the system bars, loads the clip into the player view
 * with the lazily created ExoMediaPlayer, and makes the full-screen button close the screen. The
 * lifecycle methods drive that shared player: onPause stops it and onResume restarts it with
 * repeat on. onDestroy releases it.
 */
package com.miralix.godog.activity

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.os.Bundle
import com.miralix.godog.view.setActivity
import unnamed.AppUtils
import unnamed.ExoMediaPlayer
import unnamed.LessonVideoBinding
import com.google.android.exoplayer2.Player as PlayerBase
import unnamed.ViewBindingActivity

class FullScreenLessonVideoActivity : ViewBindingActivity<LessonVideoBinding>(LessonVideoBinding::class) {

    private val player: PlayerBase by lazy { ExoMediaPlayer(this) }
    private val videoUrl: String by createExtraDelegate("video")
    private val startInMillis: Float by createExtraDelegate("start")
    private val endInMillis: Float by createExtraDelegate("end")

    override fun onDestroy() {
        super.onDestroy()
        (player as ExoMediaPlayer).release()
    }

    override suspend fun onBindingCreated(binding: LessonVideoBinding, savedInstanceState: Bundle?) {
        // The compat controller picks the system-bar API the device's version has.
        val insetsHelper = WindowCompat.getInsetsController(window, this.binding.root)
        // full screen: hide the system bars
        insetsHelper.hide(7)
        // With this behavior, a swipe from the screen edge shows the bars for a short time without
        // leaving full screen.
        insetsHelper.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        binding.afslvPlayerView.apply {
            setActivity(this@FullScreenLessonVideoActivity)
            playerView.background = null
            setPlayer(this@FullScreenLessonVideoActivity.player)
            loadMedia(videoUrl, startInMillis, endInMillis)
            onFullScreenButtonClick = { finish() }
        }
    }

    override fun onPause() {
        super.onPause()
        (player as ExoMediaPlayer).setPlaying(false)
        // Removes pending main-handler callbacks posted with this token, so none of them runs
        // while the screen is paused.
        AppUtils.mainHandler.removeCallbacksAndMessages("delayBeforeRepeat")
    }

    override fun onResume() {
        super.onResume()
        binding.afslvPlayerView.apply {
            // Repeat is turned on again at every resume, and playback restarts only when no seek
            // is pending.
            repeatMode = true
            if (!seekPending) {
                (this@FullScreenLessonVideoActivity.player as ExoMediaPlayer).setPlaying(true)
            }
        }
    }

    companion object

}
