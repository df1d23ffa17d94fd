package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Suspend block run for an attached fragment: handles the URI when the check passes, otherwise shows the notice.
public fun uriFetchCoroutine(
    fragment: WalkingRecommendationsFragment,
    uri: Uri,
): suspend CoroutineScope.() -> Unit = {
    val context = fragment.context
    if (context != null) {
        if (AvailabilityCheck.isAvailable()) {
            // Suspends on ab0.a until the URI handling finishes. A detached fragment (null
            // context) skips everything.
            withContext(ab0.a, handleUriCoroutine(fragment, uri))
        } else {
            UnavailableNotice.show(context)
        }
    }
}
