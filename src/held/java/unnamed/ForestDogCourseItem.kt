package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * Course item with the fixed id 27. Every text comes from string resources, so content follows the
 * device locale.
 */
class ForestDogCourseItem(
    val context: Context,
    val listener: (Any?) -> Unit,
) : ContentItem(
    id = 27L,
    imageResId = R.drawable.ic_walking_with_dog_in_forest,
    title = context.getString(R.string.walking_with_a_dog_in_a_forest_title),
    null
) {
    companion object {
        /**
         * The chapter list and the chapter title blocks below use the same ids. Keep each pair
         * matching when editing.
         */
        val chapter1Id = Coroutines.idOf("chapter1")
        val chapter2Id = Coroutines.idOf("chapter2")
        val chapter3Id = Coroutines.idOf("chapter3")
        val chapter4Id = Coroutines.idOf("chapter4")
    }

    /**
     * Blocks go to the builder in call order: header, course title, expert line, overview, chapter
     * list, then the four parts. Each part opens with a title block carrying its chapter id.
     */
    override fun buildContent(builder: ContentBuilder) {
        builder.addHeaderImage(R.drawable.socialization_header)
        builder.addSpace(32)
        builder.addText(
            chapterId = null,
            text = title,
            styleId = TextStyles.courseTitle,
        )
        builder.addSpace(20)
        builder.addIconText(
            ImageItem(R.drawable.ic_expert),
            text = context.getString(R.string.designed_by_experts),
            emphasisLevel = 3
        )
        builder.addSpace(20)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_overview),
            styleId = TextStyles.overview
        )
        builder.addSpace(40)
        // Every chapter entry reports its click to the same listener given to this item.
        builder.addChapters(
            chapters = listOf(
                Chapter(
                    id = chapter1Id,
                    title = context.getString(R.string.walking_with_a_dog_in_a_forest_part_1_title),
                ),
                Chapter(
                    id = chapter2Id,
                    title = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_title),
                ),
                Chapter(
                    id = chapter3Id,
                    title = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_title),
                ),
                Chapter(
                    id = chapter4Id,
                    title = context.getString(R.string.walking_with_a_dog_in_a_forest_part_4_title),
                )
            ),
            onChapterClickListener = listener,
        )
        builder.addSpace(40)
        builder.addText(
            chapterId = chapter1Id,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_1_title),
            styleId = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_1_content_1),
            styleId = TextStyles.content
        )
        builder.addSpace(12)
        // Part 2's title takes the id returned by addImageSection rather than chapter2Id directly.
        // The image section carries the 56 gap the other parts get from addSpace(56).
        val partTwoChapterId = ContentHelper.addImageSection(
            contentBuilder = builder,
            imageItem = ImageItem(R.drawable.ic_forest_1),
            topPadding = 56,
            chapterId = chapter2Id
        )
        builder.addText(
            chapterId = partTwoChapterId,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_title),
            styleId = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_content_1),
            styleId = TextStyles.content
        )
        builder.addSpace(12)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_content_2),
            styleId = TextStyles.content
        )
        builder.addSpace(12)
        builder.addImage(ImageItem(R.drawable.ic_forest_2))
        builder.addSpace(20)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_2_content_3),
            styleId = TextStyles.content
        )
        // Parts 3 and 4 are each preceded by a 56 gap, matching the top padding used for part 2.
        builder.addSpace(56)
        builder.addText(
            chapterId = chapter3Id,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_title),
            styleId = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_1),
            styleId = TextStyles.content
        )
        builder.addSpace(12)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_2),
            styleId = TextStyles.content
        )
        builder.addSpace(12)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_3),
            styleId = TextStyles.content
        )
        builder.addSpace(12)
        builder.addImage(ImageItem(R.drawable.ic_forest_3))
        builder.addSpace(20)
        builder.addText(
            chapterId = null,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_3_bullet_4),
            styleId = TextStyles.content
        )
        builder.addSpace(56)
        builder.addText(
            chapterId = chapter4Id,
            text = context.getString(R.string.walking_with_a_dog_in_a_forest_part_4_title),
            styleId = TextStyles.chapterTitle
        )
        builder.addSpace(12)
        // Part 4's body is added as one block rather than as separate text calls.
        builder.addBlock(ContentLambda(this, 20))
    }
}
