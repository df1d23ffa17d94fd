package unnamed

/** The reminder form's repetition picker, under the name its opener uses. */
typealias RepetitionPickerDialog = ReminderRepetitionDialog
