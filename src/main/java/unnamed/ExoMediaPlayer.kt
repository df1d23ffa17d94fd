package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The lesson video player: an ExoPlayer that streams through the app's media cache and tells the
 * views in [listeners] of every playback state change together with the play-when-ready flag.
 */
class ExoMediaPlayer(val exoPlayer: ExoPlayer) : BasePlayerImpl(exoPlayer) {

    constructor(context: Context) : this(
        ExoPlayer.Builder(context).apply { mediaSourceFactory?.let { setMediaSourceFactory(it) } }.build()
    )

    val listeners = CopyOnWriteArrayList<Player.Listener>()

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                @Suppress("DEPRECATION")
                listeners.forEach { it.onPlayerStateChanged(exoPlayer.playWhenReady, playbackState) }
            }
        })
    }

    fun setPlaying(playing: Boolean) {
        playWhenReady = playing
    }

    companion object {
        /** Set by App at start-up: sources read through the 50 MB media cache. */
        var mediaSourceFactory: MediaSource.Factory? = null
    }
}
