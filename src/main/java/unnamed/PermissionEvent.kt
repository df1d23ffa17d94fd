package unnamed

/** Whether a runtime permission request was granted. */
enum class PermissionResult { GRANTED, DENIED }

/** The outcome of asking for [permission]. */
data class PermissionEvent(val permission: Permission, val result: PermissionResult)
