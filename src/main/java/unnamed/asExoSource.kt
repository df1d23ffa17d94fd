package unnamed

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource

/** A media source for this URL that reads through the app's media cache (set up by App). */
fun String.asExoSource(): MediaSource =
    ExoMediaPlayer.mediaSourceFactory!!.createMediaSource(MediaItem.fromUri(this))
