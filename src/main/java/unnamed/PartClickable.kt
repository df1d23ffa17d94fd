package unnamed

/** A card whose parts can be tapped; [onPartClick] gets the tapped part. */
interface PartClickable {
    var onPartClick: ((Chapter) -> Unit)?
}
