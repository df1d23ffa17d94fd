/*
 * Read-only value holder for a session's identifiers, index, timestamp, collection status and
 * installation credentials.
 */
package unnamed

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionState,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String,
)
