package unnamed

/** The main screen's bottom tabs, in page order. */
enum class BottomTab { LESSONS, HEALTH, DOG, CLICKER_AND_WHISTLE, SETTINGS }
