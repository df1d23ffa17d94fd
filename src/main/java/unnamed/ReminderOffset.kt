package unnamed

/** How far ahead a postponed reminder fires again; IdrTextItem shows one per row. */
enum class ReminderOffset { IN_HOUR, IN_3HOUR, NEXT_MORNING, DAY_AFTER_TOMORROW }
