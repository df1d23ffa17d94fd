/*
 * Builds an ordered list of content in which images and scope actions stand alone, while
 * consecutive text runs share one ContentGroup.
 */
package unnamed

class ContentBuilder2 {
    val isSealed: Boolean = false

    val items = ArrayList<Any>()
    fun addScope(scope: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        items += ImageOrScopeAction(scope as kotlin.jvm.functions.Function1<ArticleBuilder, Unit>)
    }
    fun addImage(image: ImageItem) {
        items += ImageOrScopeAction(image)
    }

    fun appendText(value: CharSequence, function: Function0<*>?) {
        // Reuses the last item if it is a group. After an image, or on an empty list where
        // getOrNull(-1) gives null, a new group starts. Example: "a", "b", an image, then "c"
        // yields group[a, b], the image, group[c].
        val lastItem = items.getOrNull(items.size - 1)
        val group = if (lastItem is ContentGroup) lastItem
        else {
            ContentGroup(this).also { items += it }
        }
        val item = ItemModel(value, function)
        group.items.add(item)
    }

    fun addText(value: String) = appendText(value, null)
}
