package unnamed

/** Marks CreateReminderActivity as the host its step pages report to. */
interface ReminderStepListener
