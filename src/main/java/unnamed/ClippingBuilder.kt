package unnamed

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import java.util.UUID

/**
 * Mutable clipping settings of a media item; [build] makes ExoPlayer's clipping configuration.
 * The defaults play the whole item.
 */
class ClippingBuilder(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {
    var startPositionMs = 0L
    var endPositionMs = C.TIME_END_OF_SOURCE
    var relativeToLiveWindow = false
    var relativeToDefaultPosition = false
    var startsAtKeyFrame = false

    fun build(): MediaItem.ClippingConfiguration = MediaItem.ClippingConfiguration.Builder()
        .setStartPositionMs(startPositionMs)
        .setEndPositionMs(endPositionMs)
        .setRelativeToLiveWindow(relativeToLiveWindow)
        .setRelativeToDefaultPosition(relativeToDefaultPosition)
        .setStartsAtKeyFrame(startsAtKeyFrame)
        .build()
}
