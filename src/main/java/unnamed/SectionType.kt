package unnamed

/** The health screen's two lists: coming reminders and past events (history). */
enum class SectionType {
    REMINDERS, EVENTS;

    /** Whether a reminder or event may be added to this list now: the subscription gate. */
    val isSelectable: Boolean get() = SectionAccess.isAvailable(this)
}
