package unnamed

/**
 * Snapshot of an editor field for change checks: two snapshots are equal when the data-class
 * values they were taken from print the same.
 */
fun stateOf(value: Any): StateHolder = StateHolder(value.toString())
