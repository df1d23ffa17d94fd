package unnamed

/** The "only this / this and future" question is an OptionsDialog. */
typealias ActionDialog = OptionsDialog
