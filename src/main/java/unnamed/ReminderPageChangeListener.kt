package unnamed

/** The reminder wizard's step listener is PageChangeHandler's kind 0. */
typealias ReminderPageChangeListener = PageChangeHandler
