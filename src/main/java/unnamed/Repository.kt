package unnamed

/** A store the app keeps its own settings in, such as the theme. */
interface Repository
