package unnamed

/**
 * What BaseActivity asks on a back press, of the top fragment, the screen's fragment or the
 * activity itself: true lets the default back handling run.
 */
interface BackPressInterceptor {
    fun allowBackPress(): Boolean
}
