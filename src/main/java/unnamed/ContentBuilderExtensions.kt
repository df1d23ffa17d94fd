package unnamed

/** The expert badge under an article title: icon and a one-line caption. */
fun ContentBuilder.addExpertBadge(icon: ImageItem, text: CharSequence, maxLinesOfText: Int) =
    addIconText(icon, text, maxLinesOfText)

/**
 * Adds the points of a part, numbered for the first two parts and bulleted for the third, read
 * in order from the strings transporting_a_dog_in_a_car_part_N_content_1_point_M (or _bullet_M)
 * until one is missing.
 */
fun ContentBuilder.addContentBlock(block: PartClickAction) {
    val res = block.card.context.resources
    val kind = if (block.part == 2) "bullet" else "point"
    val texts = generateSequence(1) { it + 1 }
        .map { res.getIdentifier("transporting_a_dog_in_a_car_part_${block.part + 1}_content_1_${kind}_$it", "string", block.card.context.packageName) }
        .takeWhile { it != 0 }.map { res.getText(it) }.toList()
    addList(texts, numbered = block.part != 2)
}
