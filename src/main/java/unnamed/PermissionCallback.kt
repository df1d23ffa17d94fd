package unnamed

// type 0 handles permission results; any other type handles whether to ask for the location permission
internal class PermissionCallback(private val fragment: AddWalkingSessionDialog, private val type: Int): Function1<Any?, Any?> {

    /**
     * Unchecked casts: a payload of the wrong type throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (type) {

            0 -> {
                val event: PermissionEvent = p0 as PermissionEvent
                if (event.permission == Permission.LOCATION) {
                    // Events for any other permission are ignored.
                    fragment.onLocationPermissionEvent(event.result)
                }
            }

            else -> {
                val show: Boolean = p0 as Boolean
                    // The location permission is requested only when show is true. Both branches
                    // return Unit.
                    if (show) {
                        fragment.permissions.request(Permission.LOCATION, null)
                    }
                }

        }
        return Unit
    }
}
