package unnamed

/** Marks a screen that launches other screens for a result and handles what they return. */
interface ActivityResultHandler
