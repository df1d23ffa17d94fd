package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import java.util.concurrent.CopyOnWriteArrayList

/** A player whose calls go to [player]; [window] is scratch space for timeline lookups. */
open class BasePlayerImpl(player: Player) : ForwardingPlayer(player) {
    val window = Timeline.Window()
}
