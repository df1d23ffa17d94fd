/*
 * When invoked, registers the given URI as a trigger on the repository's state.
 */
package unnamed

import android.net.Uri

class UriPreviewLoader(
    private val dataSource: MeasurementRepository,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        dataSource.state.registerTrigger(uri)
    }
}
