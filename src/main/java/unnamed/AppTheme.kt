package unnamed

/** The app's colour theme, stored by name under DataStoreRepository's "theme" key. */
enum class AppTheme { LIGHT, DARK }
