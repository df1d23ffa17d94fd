package unnamed

/** The health tab's hook, installed by ReminderHealthFragment as it is built. */
class HealthScreenHook
