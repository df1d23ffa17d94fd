/*
 * Creates one session id from a random UUID when the manager is constructed.
 */
package unnamed

import java.util.Locale
import java.util.UUID

/** Holds the current session and generates session ids. */
class SessionManager {
    val timeProvider: TimeProvider = SystemTimeProvider
    val uuidGenerator: () -> UUID = { UUID.randomUUID() }
    var sessionIndex = -1;
    lateinit var currentSession: SessionDetails;
    /**
     * Must follow uuidGenerator, because initializers run top to bottom and generateId reads it.
     */
    val sessionId = generateId()

    /**
     * Removing the dashes turns 36 characters into 32 lowercase hex digits.
     */
    fun generateId(): String = uuidGenerator().toString().replace("\\-".toRegex(), "").lowercase(Locale.ROOT)

}
