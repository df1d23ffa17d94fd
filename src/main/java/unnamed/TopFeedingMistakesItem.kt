/*
 * Builds the content page for a feeding-mistakes guide as a fixed sequence of items: a header,
 * intro texts, a two-entry chapter list and nine titled parts separated by spacers. The chapter
 * list passes the tapped Chapter to the listener supplied by the caller. Two places on the page
 * carry chapter ids defined once in the companion object, and one illustration is picked by app
 * language.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class TopFeedingMistakesItem(
    private val context: Context,
    private val listener: (Chapter) -> Unit
) : ContentItem(
    18,
    R.drawable.ic_top_mistakes_of_dog_feeding,
    context.getString(R.string.top_feeding_mistakes_title),
    null
) {
    /**
     * Items are added in display order, so moving a call moves that block on the page. The gap is
     * 20 between intro items, 56 before each part and 12 between a part's title and its content.
     */
    override fun ContentBuilder.buildModels() {
        addHeaderImage(R.drawable.socialization_header)
        addSpace(32)
        addText(text = title, style = TextStyles.PAGE_TITLE)
        addSpace(20)
        addIconItem(
            ImageItem(R.drawable.ic_expert),
            context.getString(R.string.designed_by_experts),
            offsetDp = 4
        )
        addSpace(20)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_overview_1),
            style = TextStyles.OVERVIEW
        )
        addSpace(20)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_overview_2),
            style = TextStyles.OVERVIEW
        )
        addSpace(40)

        // Each Chapter here carries an id that is given to one later item. chapter1Id goes to the
        // part 1 title, and chapter2Id goes to addImageAndSpace before the part 6 title. The
        // second entry uses the part 6 title string.
        addChapters(
            listOf(
                Chapter(chapter1Id, context.getString(R.string.top_feeding_mistakes_part_1_title)),
                Chapter(chapter2Id, context.getString(R.string.top_feeding_mistakes_part_6_title))
            ),
            listener
        )
        addSpace(56)
        // chapter1Id attaches to this part 1 title, which matches the first entry in the chapter
        // list above.
        addText(
            chapter1Id,
            text = context.getString(R.string.top_feeding_mistakes_part_1_title),
            style = TextStyles.CHAPTER_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_1_content_1),
            style = TextStyles.BODY
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_1_content_2),
            style = TextStyles.BODY
        )
        addSpace(56)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_2_title),
            style = TextStyles.SECTION_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_2_content_1),
            style = TextStyles.BODY
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_2_content_2),
            style = TextStyles.BODY
        )
        addSpace(12)
        // English gets the _en version of this illustration. Every other language value falls back
        // to the default drawable.
        when (CommonUtils.getAppLanguage()) {
            Language.ENG -> addImage(ImageItem(R.drawable.ic_top_feeding_mistakes_1_en))
            else -> addImage(ImageItem(R.drawable.ic_top_feeding_mistakes_1))
        }
        addSpace(56)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_3_title),
            style = TextStyles.SECTION_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_3_content_1),
            style = TextStyles.BODY
        )
        addSpace(56)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_4_title),
            style = TextStyles.SECTION_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_4_content_1),
            style = TextStyles.BODY
        )
        addSpace(56)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_5_title),
            style = TextStyles.SECTION_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_5_content_1),
            style = TextStyles.BODY
        )
        addSpace(12)

        // chapter2Id goes to this image-and-space call rather than directly to the part 6 title.
        // The id it returns is then given to that title, and the 56 passed in matches the gap used
        // before the other parts.
        val newsId = addImageAndSpace(
            ImageItem(R.drawable.ic_top_feeding_mistakes_2),
            56,
            chapter2Id
        )
        addText(
            newsId,
            text = context.getString(R.string.top_feeding_mistakes_part_6_title),
            style = TextStyles.CHAPTER_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_6_content_1),
            style = TextStyles.BODY
        )
        addSpace(56)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_7_title),
            style = TextStyles.SECTION_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_7_content_1),
            style = TextStyles.BODY
        )
        addSpace(12)
        addImage(ImageItem(R.drawable.ic_top_feeding_mistakes_3))
        addSpace(56)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_8_title),
            style = TextStyles.SECTION_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_8_content_1),
            style = TextStyles.BODY
        )
        addSpace(56)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_9_title),
            style = TextStyles.SECTION_TITLE
        )
        addSpace(12)
        addText(
            text = context.getString(R.string.top_feeding_mistakes_part_9_content_1),
            style = TextStyles.BODY
        )
    }

    /**
     * Computed once and shared by every instance, so the chapter list and the items tied to it
     * read the same values.
     */
    companion object {
        val chapter1Id = "chapter1".hashId()
        val chapter2Id = "chapter2".hashId()
    }
}
