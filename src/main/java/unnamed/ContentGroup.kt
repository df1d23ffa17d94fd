package unnamed

/** Consecutive texts of a [ContentBuilder2] section, kept together as one list. */
class ContentGroup(val owner: ContentBuilder2) {
    val items = ArrayList<ItemModel>()
}
