/*
 * Two-step contract: one method takes a MediaMetadataRetriever, the other a MediaExtractor, each
 * with an untyped second argument. Only the extractor step may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaFrameLoader {
    void readMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object obj);

    void extractFrames(MediaExtractor mediaExtractor, Object obj) throws IOException;
}
