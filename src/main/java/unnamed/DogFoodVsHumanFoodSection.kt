/*
 * Builds one article screen as a fixed sequence of ContentBuilder calls: a header image, the
 * title, an expert badge, the overview, a two-entry contents list, two chapters of text, images
 * and lists, then a closing paragraph. The companion's chapter ids go both to the contents entries
 * and to the chapter headings, which pairs each entry with its heading. Explicit space calls set
 * the gaps between blocks, so the order of the calls is the layout order.
 */
package unnamed

import android.content.Context

import com.miralix.godog.R

/**
 * The arguments passed to ContentItem are fixed: the number 13, the card icon, the localized title
 * and null; listener goes only to the contents block.
 */
class DogFoodVsHumanFoodSection(
    private val context: Context,
    private val listener: (Any) -> Unit
) : ContentItem(
    13,
    R.drawable.ic_natural_diet_or_dry_food,
    context.getString(R.string.dog_food_vs_human_food_title),
    null
) {
    /**
     * Companion values are computed once, so every instance produces the same id for the same
     * chapter name.
     */
    companion object {
        val chapter1Id = "chapter1".idHash
        val chapter2Id = "chapter2".idHash
    }

    /**
     * Emits blocks strictly in display order into wr and returns nothing, so adding a block means
     * adding a call at the matching position.
     */
    override fun buildContent(wr: ContentBuilder) {
        with(wr) {
            img(R.drawable.socialization_header)

            space(32)
            text(null, title, TextStyles.title)

            space(20)
            echoed(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 4)

            space(20)
            text(null, context.getString(R.string.dog_food_vs_human_food_overview), TextStyles.overview)

            space(40)
            // The Chapter entries reuse chapter1Id and chapter2Id so they match the ids given to
            // the heading text calls further down; changing an id in only one place breaks that
            // pairing.
            contents(
                listOf(
                    Chapter(
                        chapter1Id,
                        context.getString(R.string.dog_food_vs_human_food_part_1_title)
                    ),
                    Chapter(
                        chapter2Id,
                        context.getString(R.string.dog_food_vs_human_food_part_2_title)
                    )
                ),
                listener
            )

            space(56)
            // Only headings pass a non-null id as the first argument; every body paragraph passes
            // null.
            text(
                chapter1Id,
                context.getString(R.string.dog_food_vs_human_food_part_1_title),
                TextStyles.heading
            )

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_1_content_1), TextStyles.body)

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_1_content_2), TextStyles.body)

            space(12)
            image(ImageItem(R.drawable.ic_dog_food_vs_human_food_1))

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_1_content_3), TextStyles.body)

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_1_content_4), TextStyles.body)

            space(12)
            image(ImageItem(R.drawable.ic_dog_food_vs_human_food_2))

            space(12)
            // Unlike the other paragraphs, this one is read through getStyledText rather than
            // getString, so keep that call if the resource changes.
            text(null, context.getStyledText(R.string.dog_food_vs_human_food_part_1_content_5), TextStyles.body)

            space(12)
            // Three steps are shown as an ordered list; the listOf order is the display order.
            list(
                items = listOf(
                    context.getString(R.string.dog_food_vs_human_food_part_1_content_6_step_1),
                    context.getString(R.string.dog_food_vs_human_food_part_1_content_6_step_2),
                    context.getString(R.string.dog_food_vs_human_food_part_1_content_6_step_3)
                ),
                ordered = true
            )

            space(56)
            text(
                chapter2Id,
                context.getString(R.string.dog_food_vs_human_food_part_2_title),
                TextStyles.heading
            )

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_2_content_1), TextStyles.body)

            space(12)
            list(
                items = listOf(
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_2_step_1),
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_2_step_2)
                ),
                ordered = true
            )

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_2_content_3), TextStyles.body)

            space(12)
            // ordered = false shows these six points as an unordered list, unlike the numbered
            // lists before and after part 2's opening.
            list(
                items = listOf(
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_4_point_1),
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_4_point_2),
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_4_point_3),
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_4_point_4),
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_4_point_5),
                    context.getString(R.string.dog_food_vs_human_food_part_2_content_4_point_6)
                ),
                ordered = false
            )

            space(12)
            image(ImageItem(R.drawable.ic_dog_food_vs_human_food_3))

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_2_content_5), TextStyles.body)

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_2_content_6), TextStyles.body)

            space(12)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_2_content_7), TextStyles.body)


            // The 56 gap here matches the gap before each chapter heading and sets the closing
            // paragraph apart from part 2.
            space(56)
            text(null, context.getString(R.string.dog_food_vs_human_food_part_3_content), TextStyles.body)
        }
    }
}
