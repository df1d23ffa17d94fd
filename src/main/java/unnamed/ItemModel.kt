package unnamed

/** One text of a [ContentGroup] and what a tap on it does, if anything. */
class ItemModel(val value: CharSequence, val onClick: Function0<*>?)
