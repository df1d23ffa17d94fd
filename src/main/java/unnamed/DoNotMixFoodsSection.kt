/*
 * Defines content item 24, whose article is assembled through ContentBuilder in this order:
 * header, title, author line, overview, then a four-entry chapter list wired to listener, then
 * each chapter's heading and body. Chapter ids are hashes of fixed names. Each id appears both in
 * a list entry and in the code that builds the matching heading.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class DoNotMixFoodsSection(
    val context: Context,
    val listener: (Chapter) -> Unit
): ContentItem(
    24L,
    R.drawable.ic_do_not_for_mixing_dry_and_canned_dog_foods,
    context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_title),
    null
) {
    /**
     * Each id is computed once from a fixed string, so list entries and headings match only as
     * long as both use these constants.
     */
    companion object {
        val CHAPTER1_ID = "chapter1".hashed
        val CHAPTER2_ID = "chapter2".hashed
        val CHAPTER3_ID = "chapter3".hashed
        val CHAPTER4_ID = "chapter4".hashed
    }

    override fun buildContent(builder: ContentBuilder) = builder.run {
        header(R.drawable.socialization_header)
        vertical(32)

        text(null, title, TextStyles.title)
        vertical(20)
        author(Icon(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 3)
        vertical(20)

        text(
            null, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_overview), TextStyles.lead
        )

        vertical(40)

        // The listener receives a Chapter from this list, whose chapterId is the same value used
        // to place that chapter's heading below.
        content(listOf(
            Chapter(
                chapterId = CHAPTER1_ID,
                text = context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_1_title)
            ),
            Chapter(
                chapterId = CHAPTER2_ID,
                text = context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_2_title)
            ),
            Chapter(
                chapterId = CHAPTER3_ID,
                text = context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_3_title)
            ),
            Chapter(
                chapterId = CHAPTER4_ID,
                text = context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_4_title)
            )
        ), listener)


        vertical(56)

        text(CHAPTER1_ID, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_1_title), TextStyles.heading)
        vertical(12)
        text(null, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_1_content), TextStyles.body)
        vertical(12)
        // Headings for chapters 2 and 3 are given whatever picture returns after receiving that
        // chapter's id, while headings for chapters 1 and 4 are given the id itself.
        val chapter2Anchor = picture(Icon(R.drawable.ic_don_ts_for_mixing_dry_and_canned_dog_foods_1), 56, CHAPTER2_ID)

        text(chapter2Anchor, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_2_title), TextStyles.heading)
        vertical(12)
        text(null, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_2_content), TextStyles.body)
        vertical(12)
        val chapter3Anchor = picture(Icon(R.drawable.ic_don_ts_for_mixing_dry_and_canned_dog_foods_2), 56, CHAPTER3_ID)

        text(chapter3Anchor, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_3_title), TextStyles.heading)
        vertical(12)
        text(null, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_3_content), TextStyles.body)

        // The larger gap of 56 comes before chapter 4, which, unlike chapters 2 and 3, follows no
        // picture.
        vertical(56)

        text(CHAPTER4_ID, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_4_title), TextStyles.heading)
        vertical(12)
        text(null, context.getString(R.string.do_not_for_mixing_dry_and_canned_dog_foods_part_4_content), TextStyles.body)

        // Returning Unit explicitly keeps builder.run from returning the result of the last text
        // call.
        Unit
    }
}
