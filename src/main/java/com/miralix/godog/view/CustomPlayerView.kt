/*
 * Wraps an ExoPlayer PlayerView with play, pause and full-screen buttons, and can play a clipped
 * part of a video. setPlayer must run before setVideo, because the player field is lateinit and
 * setPlayer is where this view registers as the player's listener. setVideo first prepares the
 * whole video. When the clip fractions give a non-empty range, the first READY state reads the
 * duration and prepares a ClippingMediaSource over that range, and a later READY hides the
 * placeholder.
 */
package com.miralix.godog.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.miralix.godog.R
import java.util.concurrent.TimeUnit
import unnamed.asExoSource
import android.app.Activity

open class CustomPlayerView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0), Player.Listener {
    init {
        if (!isInEditMode) {
            inflate(context, R.layout.player_view, this)
        }
    }

    /**
     * Property initializers and init blocks run in source order, so these lookups run after the
     * layout above is inflated.
     */
    private val playerView: PlayerView = findViewById(R.id.player_view)
    val playButton: AnalyticsImageButton = findViewById(R.id.exo_play)
    val pauseButton: AnalyticsImageButton = findViewById(R.id.exo_pause)
    val fullScreenButton: AnalyticsImageButton =
            findViewById(R.id.cpc_full_screen_button)
    private val placeholderView: FrameLayout = findViewById(R.id.pv_placeholder)
    /**
     * The icons are kept here so resetControls can reapply them to both buttons.
     */
    private val playDrawable: Drawable = playButton.drawable
    private val pauseDrawable: Drawable = pauseButton.drawable
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    private var layoutParams: ViewGroup.LayoutParams? = null
    var fullScreenActive = false
    var activity: Activity? = null
    private var pendingVideo = false
    var clipStartFraction = 0f
    var clipEndFraction = 0f
    var playWhenReady = false
    var isPrepared = true
    var controlsVisible = true
    var videoUrl = ""

    init {
        playerView.setControllerHideOnTouch(false)
        playerView.outlineProvider = ViewOutlineProvider.BACKGROUND
        playerView.clipToOutline = true
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.setKeepContentOnPlayerReset(true)
        // Taps toggle the controller by hand because automatic hide-on-touch is turned off above.
        playerView.setOnClickListener {
            controlsVisible = !controlsVisible
            if (controlsVisible) playerView.showController()
            else playerView.hideController()
        }
        fullScreenButton.setOnClickListener {
            fullScreenActive = !fullScreenActive
            if (fullScreenActive) {
                // Entering full screen only saves the current layout params; leaving restores
                // them, clears padding and resets the controls.
                layoutParams = playerView.layoutParams
            } else {
                playerView.layoutParams = layoutParams
                playerView.setPadding(0, 0, 0, 0)
                playerView.requestFocus()
                controlsVisible = true
                resetControls()
            }
        }
        resetControls()

        doOnPreDraw { }
    }

    fun resetControls() {
        controlsVisible = true
        pauseButton.setImageDrawable(pauseDrawable)
        playButton.setImageDrawable(playDrawable)
        fullScreenButton.visibility = View.INVISIBLE
    }

    fun prepareMediaSource(mediaSource: MediaSource) {
        simpleExoPlayer.setMediaSource(mediaSource)
        simpleExoPlayer.prepare()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            if (pendingVideo) {
                pendingVideo = false
                val duration = simpleExoPlayer.contentDuration
                // contentDuration is in milliseconds: with 60000 ms, a start of 0.25 and an end of
                // 0.5 give 15000 and 30000 ms, passed on as 15,000,000 and 30,000,000
                // microseconds.
                val start = (clipStartFraction * duration).toLong()
                val end = (clipEndFraction * duration).toLong()
                prepareMediaSource(ClippingMediaSource(
                        videoUrl.asExoSource(),
                        TimeUnit.MILLISECONDS.toMicros(start),
                        TimeUnit.MILLISECONDS.toMicros(end)
                ))
                // this.playWhenReady is the view's field, because the callback's own parameter has
                // the same name.
                simpleExoPlayer.playWhenReady = this.playWhenReady
            } else {
                placeholderView.visibility = View.GONE
            }
        }
    }

    fun setPlayer(player: SimpleExoPlayer) {
        this.simpleExoPlayer = player
        playerView.player = player
        playerView.showController()
        // Registers this view so that onPlayerStateChanged receives the READY states that drive
        // clipping.
        player.addListener(this@CustomPlayerView)
    }

    fun setVideo(string: String) {
        videoUrl = string
        // Clipping happens only when the end fraction exceeds the start; with both at their
        // default of 0, the full video plays.
        pendingVideo = clipEndFraction > clipStartFraction
        prepareMediaSource(string.asExoSource())
    }
}
