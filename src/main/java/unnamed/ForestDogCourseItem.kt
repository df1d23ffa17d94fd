/*
 * Describes one course item, a guide to walking with a dog in a forest, and fills a ContentBuilder
 * with its page. buildContent appends blocks in the order they appear: header image, title, expert
 * badge, overview, a chapter list, then four chapter sections. Each chapter entry and the title
 * that opens its section share an id from the companion, which ties the list to the sections.
 * Spacing between blocks is passed to addSpace as plain numbers, 12 inside a section and 56
 * between sections.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * The superclass receives 27L, the course icon, the title resolved from a string resource and
 * null; title below reads that value.
 */
class ForestDogCourseItem(
    val context: Context,
    val listener: (Any?) -> Unit,
) : ContentItem(
    27L,
    R.drawable.ic_walking_with_dog_in_forest,
    context.getString(R.string.walking_with_a_dog_in_a_forest_title),
    null
) {
    companion object {
        /**
         * Created once per class, so the chapter list and the section titles refer to the same
         * four ids.
         */
        val chapter1Id = Coroutines.idOf("chapter1")
        val chapter2Id = Coroutines.idOf("chapter2")
        val chapter3Id = Coroutines.idOf("chapter3")
        val chapter4Id = Coroutines.idOf("chapter4")
    }

    override fun buildContent(builder: ContentBuilder) {
        builder.addHeaderImage(R.drawable.socialization_header)
        builder.addSpace(32)
        builder.addText(
            id = null,
            text = title,
            style = TextStyles.courseTitle,
        )
        builder.addSpace(20)
        builder.addIconText(
            ImageItem(R.drawable.ic_expert),
            text = context.getString(R.string.designed_by_experts),
            3
        )
        builder.addSpace(20)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_overview),
            style = TextStyles.overview
        )
        builder.addSpace(40)
        // Each Chapter pairs an id with its part title; the listener passed here is the one given
        // to the constructor.
        builder.addChapters(
            chapters = listOf(
                Chapter(
                    chapter1Id,
                    context.getString(R.string.walking_with_a_dog_in_a_forest_part_1_title),
                ),
                Chapter(
                    chapter2Id,
                    context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_title),
                ),
                Chapter(
                    chapter3Id,
                    context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_title),
                ),
                Chapter(
                    chapter4Id,
                    context.getString(R.string.walking_with_a_dog_in_a_forest_part_4_title),
                )
            ),
            listener = listener,
        )
        builder.addSpace(40)
        builder.addText(
            id = chapter1Id,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_1_title),
            style = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_1_content_1),
            style = TextStyles.content
        )
        builder.addSpace(12)
        // The id returned by addImageSection, not chapter2Id itself, is put on the part two title
        // that follows it.
        val partTwoChapterId = ContentHelper.addImageSection(
            contentBuilder = builder,
            imageItem = ImageItem(R.drawable.ic_forest_1),
            topPadding = 56,
            chapterId = chapter2Id
        )
        builder.addText(
            id = partTwoChapterId,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_title),
            style = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_content_1),
            style = TextStyles.content
        )
        builder.addSpace(12)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_content_2),
            style = TextStyles.content
        )
        builder.addSpace(12)
        // An image sits between the second and third text blocks of part two.
        builder.addImage(ImageItem(R.drawable.ic_forest_2))
        builder.addSpace(20)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_content_3),
            style = TextStyles.content
        )
        builder.addSpace(56)
        // Carries chapter3Id, matching the third chapter list entry.
        builder.addText(
            id = chapter3Id,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_title),
            style = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_1),
            style = TextStyles.content
        )
        builder.addSpace(12)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_2),
            style = TextStyles.content
        )
        builder.addSpace(12)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_3),
            style = TextStyles.content
        )
        builder.addSpace(12)
        // An image sits between the third and fourth bullets of part three.
        builder.addImage(ImageItem(R.drawable.ic_forest_3))
        builder.addSpace(20)
        builder.addText(
            id = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_4),
            style = TextStyles.content
        )
        builder.addSpace(56)
        // Carries chapter4Id, matching the last chapter list entry.
        builder.addText(
            id = chapter4Id,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_4_title),
            style = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        // Five string resources are resolved through the context in the order listed and passed as
        // a single list block.
        builder.addList(listOf(
            R.string.walking_with_a_dog_in_a_forest_part_4_bullet_1,
            R.string.walking_with_a_dog_in_a_forest_part_4_bullet_2,
            R.string.walking_with_a_dog_in_a_forest_part_4_bullet_3,
            R.string.walking_with_a_dog_in_a_forest_part_4_bullet_4,
            R.string.walking_with_a_dog_in_a_forest_part_4_bullet_5,
        ).map(context::getString))
    }
}
