package unnamed

/** The breed list's input (the current breed's id and the dog flow), under the name its opener uses. */
typealias BreedPickerInput = Input
