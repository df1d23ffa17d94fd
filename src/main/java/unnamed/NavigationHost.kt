package unnamed

/** A screen opened for a result, which it hands back through navigateBack. */
interface NavigationHost
