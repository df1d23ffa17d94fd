package unnamed

/** Editing a walk and adding one by hand is one sheet: a long id adds a walk on that day, a string id edits one. */
typealias EditWalkingSessionDialog = EditWalkingFragment
