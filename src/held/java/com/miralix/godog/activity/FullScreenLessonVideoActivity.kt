package com.miralix.godog.activity

import android.os.Build
import android.os.Bundle
import unnamed.ActivityCallback
import unnamed.ApiO26InsetsHelper
import unnamed.ApiR30InsetsHelper
import unnamed.ExoMediaPlayer
import unnamed.LegacyInsetsHelper
import unnamed.LessonVideoBinding
import unnamed.PlayerBase
import unnamed.RootInsetsTarget
import unnamed.UiHandler
import unnamed.ViewBindingActivity

class FullScreenLessonVideoActivity : ViewBindingActivity<LessonVideoBinding>(LessonVideoBinding::class) {

    /**
     * Created lazily; onDestroy touches it, so it is created then if never used.
     */
    private val player: PlayerBase by lazy(ActivityCallback(this, 1))
    private val videoUrl: String by createExtraDelegate("video")
    /**
     * The "start" and "end" extras are read as Float and passed unchanged to loadMedia.
     */
    private val startInMillis: Float by createExtraDelegate("start")
    private val endInMillis: Float by createExtraDelegate("end")

    /**
     * Releases after base teardown; the cast requires the player to be an ExoMediaPlayer.
     */
    override fun onDestroy() {
        super.onDestroy()
        (player as ExoMediaPlayer).release()
    }

    override suspend fun onBindingCreated(binding: LessonVideoBinding, savedInstanceState: Bundle?) {
        val window = window
        val rootTarget = RootInsetsTarget(this.binding.root)
        // API 30+ uses the window's insetsController, 26–29 the O helper, older versions the
        // legacy one.
        val insetsHelper = when {
            Build.VERSION.SDK_INT >= 30 ->
                ApiR30InsetsHelper(window.insetsController, rootTarget).also { it.window = window }
            Build.VERSION.SDK_INT >= 26 -> ApiO26InsetsHelper(window, rootTarget)
            else -> LegacyInsetsHelper(window, rootTarget)
        }
        // full screen: hide the system bars
        insetsHelper.hide(7)
        insetsHelper.enableSwipeBehavior()
        binding.afslvPlayerView.apply {
            setActivity(this@FullScreenLessonVideoActivity)
            playerView.background = null
            setPlayer(this@FullScreenLessonVideoActivity.player)
            loadMedia(videoUrl, startInMillis, endInMillis)
            setOnFullScreenButtonClick(ActivityCallback(this@FullScreenLessonVideoActivity, 0))
        }
    }

    override fun onPause() {
        super.onPause()
        (binding.afslvPlayerView.player as ExoMediaPlayer).setPlaying(false)
        // Cancels callbacks posted with the "delayBeforeRepeat" token so a repeat does not fire
        // while paused.
        UiHandler.handler.removeCallbacksAndMessages("delayBeforeRepeat")
    }

    override fun onResume() {
        super.onResume()
        binding.afslvPlayerView.apply {
            repeatEnabled = true
            // Repeat is re-enabled every time, but playback resumes only when no seek is in
            // progress.
            if (!seekingInProgress) {
                (player as ExoMediaPlayer).setPlaying(true)
            }
        }
    }

    companion object

}
