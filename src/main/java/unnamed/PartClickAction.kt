package unnamed

/** The body of part [part] (0-based) of [card]. */
class PartClickAction(val card: TransportingDogCarCard, val part: Int)
