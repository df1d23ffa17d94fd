/*
 * Groups a session's ids, index and start timestamp into one value with field-based equality.
 */
package unnamed

data class SessionDetails(
      val sessionId: String,
      val firstSessionId: String,
      val sessionIndex: Int,
      val sessionStartTimestampUs: Long
  )
