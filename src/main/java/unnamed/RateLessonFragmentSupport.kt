package unnamed

/**
 * A BottomSheetBase posts its own (private) show() when it is built, so a caller's show() has
 * nothing left to do.
 */
fun BottomSheetBase.show() = Unit
