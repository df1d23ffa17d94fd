/*
 * Describes a SESSION_START event that carries session data and application info. The type is
 * fixed, so equality compares only the two fields, while the hash still folds the type in.
 */
package unnamed

class SessionEvent(
    val sessionData: SessionInfo,
    val applicationInfo: AppInfo
) {

    override fun toString(): String {
        return "SessionEvent(" +
                "eventType=" + SessionEventType.SESSION_START + ", " +
                "sessionData=" + sessionData + ", " +
                "applicationInfo=" + applicationInfo + ')'
    }

    override fun hashCode(): Int {
        // Builds (typeHash * 31 + dataHash) * 31 + infoHash, so events with equal fields hash
        // alike.
        var result: Int = SessionEventType.SESSION_START.hashCode() * 0x1f
        val dataHash = sessionData.hashCode()
        result = (dataHash + result) * 0x1f
        val infoHash = applicationInfo.hashCode()
        return infoHash + result
    }

    override fun equals(other: Any?): Boolean {
        return if(this === other) true
        else if (other !is SessionEvent) false
        else if (sessionData != other.sessionData) false
        else if (applicationInfo != other.applicationInfo) false
        else true
    }
}
