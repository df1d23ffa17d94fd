/*
 * Wraps one ImageItem so that equality, hashing and the string form depend on that item alone.
 */
package unnamed

internal class ImageModel(
    val image: ImageItem
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageModel) return false


        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun toString(): String =
        "Model(image=$image)"
}
