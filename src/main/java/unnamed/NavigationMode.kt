package unnamed

/** Which of the article navigation buttons are shown. */
enum class NavigationMode {
    BOTH,
    FORWARD,
    BACK
}
