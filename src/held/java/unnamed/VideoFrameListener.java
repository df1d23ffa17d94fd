/*
 * Callback told when a video frame is rendered, with its timing, metadata and media format.
 */
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener {

    void onFrameRendered(long presentationTimeUs, long timeMs, RankedItem frameMetadata, MediaFormat mediaFormat);
}
