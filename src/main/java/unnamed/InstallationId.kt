/*
 * Value holder for a fid and an auth token, with equality and hashing over both fields.
 */
package unnamed

class InstallationId(val fid: String?, val authToken: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode extension.
        var result = fid.hashCode()
        result = 31 * result + authToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }

}
