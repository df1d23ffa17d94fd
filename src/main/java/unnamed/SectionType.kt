package unnamed

/** The health screen's two lists: coming reminders and past events (history). */
enum class SectionType { REMINDERS, EVENTS }
