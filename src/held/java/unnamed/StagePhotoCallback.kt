/*
 * Handles one Graph API photo-staging response in a batch: on success it stores the returned uri
 * in its slot of a shared results array, on failure it records the exception in the owner's
 * exceptions at the same index, and in both cases counts down the latch.
 */
package unnamed

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.CountDownLatch

class StagePhotoCallback(
                           private val results: Array<String?>,
                           private val index: Int,
                           private val owner: PhotoStagingTask,
                           private val latch: CountDownLatch) : GraphRequest.Callback {
    override fun onCompleted(resp: GraphResponse) {
        try {
            val e = resp.error
            if (e != null) {
                val err = e.errorMessage
                // A null error message falls back to the generic text.
                throw FacebookGraphResponseException(resp, err ?: "Error staging photo.")
            }
            val data = resp.jsonObject ?: throw FacebookException("Error staging photo.")

            val stagedImageUri = data.optString("uri") ?: throw FacebookException("Error staging photo.")
            results[index] = stagedImageUri
        } catch (e: Exception) {
            owner.exceptions[index] = e
        }
        latch.countDown()
    }

}
