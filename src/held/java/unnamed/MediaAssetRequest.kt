/*
 * Carries one media asset request's inputs; the file, callback and completion runnable are set
 * afterwards.
 */
package unnamed

import java.io.File

class MediaAssetRequest(val useCase: String, val assetUri: String, val assetName: String?, val sampleRate: Int, val samples: FloatArray?) {
    var file: File? = null
    var callback: AssetCallback? = null
    var onComplete: Runnable? = null
}
