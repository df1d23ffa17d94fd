/*
 * Builds the dangerous-foods article page: the ContentItem constructor receives id 17, an icon and
 * the localized title, and buildContent appends blocks to the given ContentBuilder in display
 * order. The page runs header image, title, expert badge and overview, then a chapter list, an
 * introduction with a list, three sections each followed by a list, and a closing note. The four
 * companion chapter ids are given both to the chapter list and to the blocks that open each part,
 * so an entry and its block share one id. The listener is only passed on to addChapters.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * context is kept as a property because buildContent resolves every string later, not in the
 * constructor.
 */
class DangerousFoodsForDogsArticle(val context: Context, val listener: (Chapter) -> Unit) : ContentItem(
    17, R.drawable.ic_dangerous_foods_for_dogs,
 context.getString(R.string.dangerous_foods_for_dogs_title), null
) {
    override fun buildContent(wr: ContentBuilder) {
        with(wr) {
            addHeaderImage(R.drawable.socialization_header)
            addSpace(32)
            addText(null, title, TextStyles.headline)
            addSpace(20)
            addIconText(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 2)
            addSpace(20)
            addText(null, context.getString(R.string.dangerous_foods_for_dogs_overview), TextStyles.subtitle)
            addSpace(40)
            // The first three entries reuse the string resources of the section headings below, so
            // an entry and its heading always show the same text.
            addChapters(listOf(
                Chapter(chapter1Id, context.getString(R.string.dangerous_foods_for_dogs_part_1_title)),
                Chapter(chapter2Id, context.getString(R.string.dangerous_foods_for_dogs_part_2_title)),
                Chapter(chapter3Id, context.getString(R.string.dangerous_foods_for_dogs_part_3_title)),
                Chapter(chapter4Id, context.getString(R.string.dangerous_foods_for_dogs_note_title))),
                listener)

            addSpace(56)
            addText(null, context.getString(R.string.dangerous_foods_for_dogs_description_1), TextStyles.body)
            addSpace(12)
            // This introductory list passes true as addList's flag, while all three section lists
            // pass false.
            addList(listOf(
                context.getString(R.string.dangerous_foods_for_dogs_description_2_step_1),
                context.getString(R.string.dangerous_foods_for_dogs_description_2_step_2),
                context.getString(R.string.dangerous_foods_for_dogs_description_2_step_3)
            ), true)
            addSpace(12)
            addText(null, context.getString(R.string.dangerous_foods_for_dogs_description_3), TextStyles.body)
            addSpace(56)
            // Section one's heading takes chapter1Id directly; sections two and three get their
            // ids through addImageWithSpace.
            addText(chapter1Id, context.getString(R.string.dangerous_foods_for_dogs_part_1_title), TextStyles.sectionTitle)
            addSpace(12)
            addList(listOf(
                context.getString(R.string.dangerous_foods_for_dogs_part_1_point_1),
                context.getString(R.string.dangerous_foods_for_dogs_part_1_point_2),
                context.getString(R.string.dangerous_foods_for_dogs_part_1_point_3),
                context.getString(R.string.dangerous_foods_for_dogs_part_1_point_4)
            ), false)
            addSpace(12)
            // chapter2Id goes into the image call along with 56, and whatever id that call returns
            // is the one the heading receives.
            val part2Id = addImageWithSpace(ImageItem(R.drawable.ic_dangerous_foods_for_dogs_1), 56, chapter2Id)
            addText(part2Id, context.getString(R.string.dangerous_foods_for_dogs_part_2_title), TextStyles.sectionTitle)
            addSpace(12)
            addList(listOf(
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_1),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_2),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_3),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_4),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_5),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_6),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_7),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_8),
                context.getString(R.string.dangerous_foods_for_dogs_part_2_point_9)
            ), false)
            addSpace(12)
            // Same pattern as section two, with chapter3Id going through the image call.
            val part3Id = addImageWithSpace(ImageItem(R.drawable.ic_dangerous_foods_for_dogs_2), 56, chapter3Id)
            addText(part3Id, context.getString(R.string.dangerous_foods_for_dogs_part_3_title), TextStyles.sectionTitle)
            addSpace(12)
            addList(listOf(
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_1),
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_2),
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_3),
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_4),
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_5),
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_6),
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_7),
                context.getString(R.string.dangerous_foods_for_dogs_part_3_point_8)
            ), false)
            addSpace(56)
            // The note goes straight into the builder's items list rather than through a helper,
            // carrying chapter4Id to match the fourth chapter entry.
            items.add(NoteBlock(NoteItem(chapter4Id, context.getString(R.string.dangerous_foods_for_dogs_note_text))))
        }
    }
    companion object {
        @JvmField
        val chapter1Id = "chapter1".toLongId()
        @JvmField
        val chapter2Id = "chapter2".toLongId()
        @JvmField
        val chapter3Id = "chapter3".toLongId()
        @JvmField
        val chapter4Id = "chapter4".toLongId()
    }
}
