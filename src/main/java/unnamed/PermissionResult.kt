package unnamed

/** Whether a runtime permission request was granted. */
enum class PermissionResult { GRANTED, DENIED }
