package unnamed

/** Whether a runtime permission was granted. */
enum class PermissionResult { GRANTED, DENIED }

/** The answer to a permission request: which permission and its result. */
data class PermissionEvent(val permission: Permission, val result: PermissionResult)
