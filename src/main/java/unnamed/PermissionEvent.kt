package unnamed

/** The outcome of asking for [permission]. */
data class PermissionEvent(val permission: Permission, val result: PermissionResult)
