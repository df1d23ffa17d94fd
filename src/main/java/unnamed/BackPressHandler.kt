package unnamed

/**
 * A screen that acts on back presses. BaseActivity asks allowBackPress(); true lets the default
 * back handling run. The screens override the hook under three names, so each answers through
 * the next and whichever one a screen overrides decides.
 */
interface BackPressHandler : BackPressInterceptor {
    fun handleBackPress(): Boolean = true
    fun isBackEnabled(): Boolean = handleBackPress()
    fun onBackPressed2(): Boolean = isBackEnabled()
    override fun allowBackPress(): Boolean = onBackPressed2()
}
