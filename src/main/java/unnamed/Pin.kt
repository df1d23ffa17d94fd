package unnamed

/** A marker on GoDogProgressBar at [fraction] (0..1) of the bar; it turns filled once reached. */
data class Pin(val fraction: Float)
