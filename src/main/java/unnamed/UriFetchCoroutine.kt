package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Run for an attached fragment: handles the URI when the network is there, otherwise shows the notice.
suspend fun WalkingRecommendationsFragment.fetchUri(
    uri: Uri,
) {
    val fragment = this
    val context = fragment.context
    if (context != null) {
        if (AsyncResultMapper.isOnline()) {
            // Suspends on the main thread until the URI handling finishes. A detached fragment
            // (null context) skips everything.
            withContext(Dispatchers.Main) { uploadDogImage(fragment, uri) }
        } else {
            showNetworkErrorDialog(context)
        }
    }
}
