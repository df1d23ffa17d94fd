package unnamed

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import java.util.UUID

/** DRM settings of a media item; a [scheme] is needed to [build] one. */
class DrmConfigBuilder {
    var scheme: UUID? = null
    var licenseUri: Uri? = null

    fun build(): MediaItem.DrmConfiguration =
        MediaItem.DrmConfiguration.Builder(checkNotNull(scheme)).setLicenseUri(licenseUri).build()
}
