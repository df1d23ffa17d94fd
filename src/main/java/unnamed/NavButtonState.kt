package unnamed

/**
 * What the article navigation row shows: which buttons ([mode]), the title of the next article,
 * and what each button does.
 */
data class NavButtonState(
    val mode: NavigationMode,
    val nextTitle: CharSequence? = null,
    val onForward: (() -> Unit)? = null,
    val onBack: (() -> Unit)? = null
) {
    /** The back button's label. */
    val leftText: CharSequence get() = "←"

    /** The forward button's label: the next article's title. */
    val rightText: CharSequence get() = "${nextTitle ?: ""} →"
}
