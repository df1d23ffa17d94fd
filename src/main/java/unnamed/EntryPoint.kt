package unnamed

/** Where the reminder wizard was opened from; analytics sends it as that screen's name. */
data class EntryPoint(val screen: ScreenName) {
    override fun toString() = screen.toString()

    companion object {
        fun fromScreenName(screen: ScreenName) = EntryPoint(screen)
    }
}
