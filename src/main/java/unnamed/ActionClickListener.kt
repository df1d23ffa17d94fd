package unnamed

/** The wizard's save on its last step is ClickDispatcher's kind 1. */
typealias ActionClickListener = ClickDispatcher
