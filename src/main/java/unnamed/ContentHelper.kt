/*
 * Gives articles four static entry points for placing an image. Each passes its builder, image,
 * spacing and chapter id unchanged to addImageWithSpace, so all four behave alike and differ only
 * in their names.
 */
package unnamed

/** The builder calls some articles make as static helpers. */
object ContentHelper {
    fun addImage(builder: ContentBuilder, image: ImageItem, spacing: Int, chapterId: Long) =
        builder.addImageWithSpace(image, spacing, chapterId)
    fun addChapterImage(builder: ContentBuilder, image: ImageItem, spacing: Int, chapterId: Long) =
        builder.addImageWithSpace(image, spacing, chapterId)
    fun addImageAndSpace(builder: ContentBuilder, image: ImageItem, spacing: Int, chapterId: Long) =
        builder.addImageWithSpace(image, spacing, chapterId)
    fun addImageSection(contentBuilder: ContentBuilder, imageItem: ImageItem, topPadding: Int, chapterId: Long) =
        contentBuilder.addImageWithSpace(imageItem, topPadding, chapterId)
}
