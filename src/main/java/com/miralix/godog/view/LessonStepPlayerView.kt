/*
 * Wraps an ExoPlayer PlayerView with play, pause and full-screen buttons, and plays part of a
 * media URI chosen as fractions of its duration. setPlayer must come first, since it assigns the
 * lateinit player and registers this view as its listener. loadMedia sets an unclipped item,
 * prepares it and raises seekPending. On the first ready state, onPlayerStateChanged replaces the
 * item with a copy clipped to the fractions. Later ready states hide the placeholder, and the
 * ended state stops playback and schedules a call one second later.
 */
package com.miralix.godog.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.google.android.exoplayer2.MediaItem.LiveConfiguration
import com.google.android.exoplayer2.MediaItem.RequestMetadata
import com.google.android.exoplayer2.MediaItem.SubtitleConfiguration
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList
import com.miralix.godog.R
import java.util.Collections
import androidx.appcompat.app.AppCompatActivity
import unnamed.AppUtils
import com.google.android.exoplayer2.util.Assertions
import unnamed.BasePlayerImpl
import unnamed.ClippingBuilder
import com.google.android.exoplayer2.MediaItem.ClippingConfiguration
import unnamed.DismissClickListener
import unnamed.DispatchingFunction0
import unnamed.DrmConfigBuilder
import unnamed.ExoMediaPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player as PlayerBase
import unnamed.PlayerViewClickListener

class LessonStepPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), Player.Listener {

    val playerView: PlayerView
    /**
     * findViewById looks up the play and pause buttons by the library's controller ids, so the
     * layout must declare those controls as MultipleClickListenerButton for these non-null typed
     * fields.
     */
    val playButton: MultipleClickListenerButton
    val pauseButton: MultipleClickListenerButton
    val fullScreenButton: MultipleClickListenerButton
    private val placeholder: FrameLayout

    /**
     * Saved in init just before the buttons' images are cleared, so the original play and pause
     * icons stay reachable.
     */
    val playDrawable: Drawable?
    val pauseDrawable: Drawable?

    var onFullScreenButtonClick: (() -> Unit)? = null
    var activity: AppCompatActivity? = null

    /**
     * Assigned only by setPlayer; loadMedia, play and pause throw
     * UninitializedPropertyAccessException if setPlayer has not been called.
     */
    private lateinit var player: PlayerBase

    var ready = true
    /**
     * seekPending tells the next ready state to apply clipping instead of revealing the video.
     */
    var seekPending = false
    /**
     * Fractions of the duration stored by loadMedia; for example, 0.25 and 0.5 of a 60000 ms video
     * later become a clip from 15000 to 30000 ms.
     */
    private var startFraction = 0f
    private var endFraction = 0f
    /**
     * Becomes playWhenReady for the clipped item, so when false the clip waits for play.
     */
    var repeatMode = false

    init {
        if (!isInEditMode) {
            inflate(context, R.layout.player_view, this)
        }
        playerView = findViewById(R.id.player_view)
        playButton = findViewById(com.google.android.exoplayer2.ui.R.id.exo_play)
        pauseButton = findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause)
        fullScreenButton = findViewById(R.id.cpc_full_screen_button)
        placeholder = findViewById(R.id.pv_placeholder)

        // Touches do not hide the controller, and clipping to the background outline gives the
        // video the shape of the view's background.
        playerView.setControllerHideOnTouch(false)
        playerView.outlineProvider = ViewOutlineProvider.BACKGROUND
        playerView.clipToOutline = true
        playDrawable = playButton.drawable
        pauseDrawable = pauseButton.drawable
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.setKeepContentOnPlayerReset(true)
        playerView.setOnClickListener(PlayerViewClickListener(this, 0))
        fullScreenButton.setOnClickListener(PlayerViewClickListener(this, 1))
        ready = true

        // Icons are removed after being saved and the full-screen button starts invisible. Because
        // MultipleClickListenerButton appends listeners, the two set here run alongside any other
        // listener on those buttons.
        pauseButton.setImageDrawable(null)
        playButton.setImageDrawable(null)
        fullScreenButton.visibility = INVISIBLE
        pauseButton.setOnClickListener(DismissClickListener(1))
        playButton.setOnClickListener(DismissClickListener(2))
    }

    /**
     * Needs a player that is both a BasePlayerImpl and an ExoMediaPlayer. The fractions cannot
     * become milliseconds until the prepared item is ready and its duration is known, so clipping
     * waits for onPlayerStateChanged.
     */
    fun loadMedia(string: String, startFraction: Float, endFraction: Float) {
        seekPending = true
        this.startFraction = startFraction
        this.endFraction = endFraction
        val basePlayer = player
        // Media item for the given URI with default clipping, live and metadata settings
        val clippingBuilder = ClippingBuilder()
        val drmBuilder = DrmConfigBuilder()
        val subtitles = ImmutableList.of<SubtitleConfiguration>()
        val requestInfo = RequestMetadata.EMPTY
        val uri = Uri.parse(string)
        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
        val localConfiguration = if (uri != null) {
            // LocalConfiguration has no public constructor; the public builder makes the same
            // one (a fresh DRM builder has no scheme, so there is no DRM part).
            com.google.android.exoplayer2.MediaItem.Builder().setUri(uri).setSubtitleConfigurations(subtitles)
                .build().localConfiguration
        } else {
            null
        }
        // MediaItem's constructor is private; its builder sets the same fields.
        val mediaItem = MediaItem.Builder()
            .setMediaId("")
            .setClippingConfiguration(clippingBuilder.build())
            .setUri(localConfiguration?.uri)
            .setSubtitleConfigurations(subtitles)
            .setLiveConfiguration(LiveConfiguration.UNSET)
            .setMediaMetadata(MediaMetadata.EMPTY)
            .setRequestMetadata(requestInfo)
            .build()
        (basePlayer as BasePlayerImpl).setMediaItem(mediaItem)
        val mm = player as ExoMediaPlayer
        mm.prepare()
    }

    fun play() = (player as ExoMediaPlayer).setPlaying(true)

    fun pause() = (player as ExoMediaPlayer).setPlaying(false)

    /**
     * Binds the player to the view, shows the controls at once, and adds this view to the player's
     * listeners so state changes reach onPlayerStateChanged.
     */
    fun setPlayer(player: PlayerBase) {
        this.player = player
        val view = playerView
        view.setPlayer(player)
        view.showController()
        val c = player as ExoMediaPlayer
        c.listeners.add(this)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // Ready
            3 -> {
                if (seekPending) {
                    seekPending = false
                    // For example, a 40000 ms duration with fractions 0.1 and 0.6 gives start 4000
                    // and end 24000.
                    val duration = (player as BasePlayerImpl).getDuration()
                    val start = (startFraction * duration).toLong()
                    val end = (duration * endFraction).toLong()
                    val platformPlayer = player as BasePlayerImpl
                    val exoPlayer = platformPlayer as ExoMediaPlayer
                    val timeline: Timeline = exoPlayer.getCurrentTimeline()
                    // With an empty timeline there is no current item, so the method returns with
                    // seekPending already cleared and no clip is applied for this load.
                    val currentItem = if (timeline.isEmpty()) {
                        null
                    } else {
                        timeline.getWindow(exoPlayer.getCurrentMediaItemIndex(), platformPlayer.window, 0L).mediaItem
                    }
                    if (currentItem == null) {
                        return
                    }
                    // Replace the current item with a copy clipped to the requested part of the duration
                    val clipStart = start.coerceAtLeast(0L)
                    val clipEnd = end.coerceAtLeast(clipStart)
                    val clippingBuilder = ClippingBuilder()
                    Assertions.checkArgument(clipStart >= 0L)
                    clippingBuilder.startPositionMs = clipStart
                    Assertions.checkArgument(clipEnd == Long.MIN_VALUE || clipEnd >= 0L)
                    clippingBuilder.endPositionMs = clipEnd
                    val clippingConfiguration: ClippingConfiguration = clippingBuilder.build()

                    val itemBuilder: MediaItem.Builder = currentItem.buildUpon()
                    // The clipping is copied into a new builder and set on a builder made from the
                    // current item, so only the item's clipping changes.
                    val copiedClipping = ClippingBuilder(0)
                    copiedClipping.startPositionMs = clippingConfiguration.startPositionMs
                    copiedClipping.endPositionMs = clippingConfiguration.endPositionMs
                    copiedClipping.relativeToLiveWindow = clippingConfiguration.relativeToLiveWindow
                    copiedClipping.relativeToDefaultPosition = clippingConfiguration.relativeToDefaultPosition
                    copiedClipping.startsAtKeyFrame = clippingConfiguration.startsAtKeyFrame
                    itemBuilder.setClippingConfiguration(copiedClipping.build())
                    val withClipping = itemBuilder.build()
                    (player as BasePlayerImpl).setMediaItem(withClipping)
                    val mm = player as ExoMediaPlayer
                    mm.setPlayWhenReady(repeatMode)
                } else {
                    placeholder.visibility = View.GONE
                }
            }

            // Ended
            4 -> {
                // Clearing playWhenReady keeps playback from resuming by itself; a
                // DispatchingFunction0 call on this view is posted with a one-second delay under
                // the token "delayBeforeRepeat".
                val mm = player as ExoMediaPlayer
                mm.setPlayWhenReady(false)
                AppUtils.postDelayedWithToken(1_000L, "delayBeforeRepeat", { DispatchingFunction0(this, 15)() })
            }
        }
    }
}

/** The full-screen video hands itself over through this call; it sets [LessonStepPlayerView.activity]. */
fun LessonStepPlayerView.setActivity(activity: AppCompatActivity?) {
    this.activity = activity
}
