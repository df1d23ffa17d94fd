/*
 * Defines one article as content item 15, with its title and icon from resources and a body built
 * on demand by feeding a ContentBuilder a fixed run of header, text, image, spacing and chapter
 * blocks. A chapter table lists five parts, and each part's section title below is given the same
 * hashed ID as its table entry. Every string comes from the passed Context, so the text follows
 * that context's resources.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R
import unnamed.IdHasher.hash

class PuppyNutritionBasicsArticle(
    private val context: Context,
    private val onChapterClick: (Chapter) -> Unit
) : ContentItem(
    15,
    R.drawable.ic_puppy_nutrition_basics,
    context.getString(R.string.puppy_nutrition_basics_title),
    null
) {

    /**
     * The IDs are hashed once from fixed keys; each constant goes both to a Chapter and to the
     * matching section title, so the two share one ID.
     */
    companion object {
        private val CHAPTER_1_ID = hash("chapter1")
        private val CHAPTER_2_ID = hash("chapter2")
        private val CHAPTER_3_ID = hash("chapter3")
        private val CHAPTER_4_ID = hash("chapter4")
        private val CHAPTER_5_ID = hash("chapter5")
    }

    /**
     * Blocks go to the builder in reading order: header image, title, expert badge, two overview
     * paragraphs, chapter table, then parts 1 to 5.
     */
    override fun buildContent(builder: ContentBuilder) {
        builder.addHeaderImage(R.drawable.socialization_header)
        builder.addSpacing(32)
        // title is inherited from ContentItem rather than read from a resource here.
        builder.addText(null, title, TextStyles.TITLE)
        builder.addSpacing(20)
        builder.addImageWithCaption(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 4)
        builder.addSpacing(20)

        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_overview_1), TextStyles.BODY)
        builder.addSpacing(20)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_overview_2), TextStyles.BODY)
        builder.addSpacing(40)

        // List order sets the table order, which matches the order of the sections below.
        val chapters = listOf(
            Chapter(CHAPTER_1_ID, context.getString(R.string.puppy_nutrition_basics_part_1_title)),
            Chapter(CHAPTER_2_ID, context.getString(R.string.puppy_nutrition_basics_part_2_title)),
            Chapter(CHAPTER_3_ID, context.getString(R.string.puppy_nutrition_basics_part_3_title)),
            Chapter(CHAPTER_4_ID, context.getString(R.string.puppy_nutrition_basics_part_4_title)),
            Chapter(CHAPTER_5_ID, context.getString(R.string.puppy_nutrition_basics_part_5_title))
        )
        // onChapterClick is passed straight through; this class does not handle the click itself.
        builder.addChapters(chapters, onChapterClick)

        // Each part opens with 56 of spacing and a SECTION_TITLE carrying its chapter ID; only
        // these titles get an ID, while paragraphs pass null and images take none.
        builder.addSpacing(56)
        builder.addText(CHAPTER_1_ID, context.getString(R.string.puppy_nutrition_basics_part_1_title), TextStyles.SECTION_TITLE)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_1_content_1), TextStyles.CONTENT)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_1_content_2), TextStyles.CONTENT)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_1_content_3), TextStyles.CONTENT)
        builder.addSpacing(12)
        // Part 1 puts its only image between the third and fourth of its five paragraphs.
        builder.addImage(ImageItem(R.drawable.ic_puppy_nutrition_basics_1))
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_1_content_4), TextStyles.CONTENT)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_1_content_5), TextStyles.CONTENT)

        builder.addSpacing(56)
        builder.addText(CHAPTER_2_ID, context.getString(R.string.puppy_nutrition_basics_part_2_title), TextStyles.SECTION_TITLE)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_2_content_1), TextStyles.CONTENT)

        builder.addSpacing(56)
        builder.addText(CHAPTER_3_ID, context.getString(R.string.puppy_nutrition_basics_part_3_title), TextStyles.SECTION_TITLE)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_3_content_1), TextStyles.CONTENT)
        builder.addSpacing(12)
        builder.addImage(ImageItem(R.drawable.ic_puppy_nutrition_basics_2))
        // Part 3 ends on an image, so part 4's 56 of spacing follows the image directly.
        builder.addSpacing(56)
        builder.addText(CHAPTER_4_ID, context.getString(R.string.puppy_nutrition_basics_part_4_title), TextStyles.SECTION_TITLE)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_4_content_1), TextStyles.CONTENT)

        builder.addSpacing(56)
        builder.addText(CHAPTER_5_ID, context.getString(R.string.puppy_nutrition_basics_part_5_title), TextStyles.SECTION_TITLE)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_5_content_1), TextStyles.CONTENT)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_5_content_2), TextStyles.CONTENT)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_5_content_3), TextStyles.CONTENT)
        builder.addSpacing(12)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_5_content_4), TextStyles.CONTENT)
        // The gap before the final paragraph is 20, not the 12 used between the other paragraphs.
        builder.addSpacing(20)
        builder.addText(null, context.getString(R.string.puppy_nutrition_basics_part_5_content_5), TextStyles.CONTENT)
    }

}
