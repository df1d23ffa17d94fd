/*
 * Builds the dog food guideline article as a content item. The constructor passes 21, an icon, a
 * localized title and null to ContentItem. buildContent lays out a header, an expert badge and an
 * overview, then a two-column section of fifteen-step lists with badge images, and a closing
 * two-point note.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * The title is resolved from context once, at construction, so it follows the locale in effect
 * then.
 */
class DogFoodGuidelineItem(val context: Context, val listener: (item: DogFoodGuidelineItem) -> Unit) : ContentItem(
    21,
    R.drawable.ic_dog_food_guideline,
    context.getString(R.string.dog_food_guideline_title),
    null
) {

    /**
     * with(wr) turns each call below into a builder call, made in the order written, so reordering
     * lines reorders the article.
     */
    override fun buildContent(wr: ArticleBuilder) = with(wr) {
        // The header image is followed by 32, then 20 separates the title, badge and overview.
        image(R.drawable.socialization_header)
        space(32)
        text(null, title, style = TextStyles.headline)
        space(20)
        expertBadge(
            ExpertBadge(R.drawable.ic_expert),
            context.getString(R.string.designed_by_experts),
            style = 1
        )
        space(20)
        text(null, context.getString(R.string.dog_food_guideline_overview), style = TextStyles.body)
        // 24 + 32 gives a 56 gap before each section title, wider than the 20 used inside a
        // section.
        space(24 + 32)
        text(null, context.getString(R.string.dog_food_guideline_part_1_title), style = TextStyles.sectionTitle)
        space(20)
        // First column: a subsection title, then fifteen steps and an illustration badge.
        text(null, context.getString(R.string.dog_food_guideline_part_1_column_1_title), style = TextStyles.subsectionTitle)
        space(20)
        // isCheckList = false asks for a plain list rather than a checklist; every R.string id
        // listed must exist or the build fails.
        simpleList(
            listOf(
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_1),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_2),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_3),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_4),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_5),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_6),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_7),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_8),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_9),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_10),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_11),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_12),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_13),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_14),
                context.getString(R.string.dog_food_guideline_part_1_column_1_step_15)
            ),
            isCheckList = false
        )
        // 12 keeps the badge closer to its list than the 20 used before lists.
        space(12)
        badgeImage(ExpertBadge(R.drawable.ic_15_fruits_and_vegetables_1))
        space(20)
        // The second column repeats the first column's layout with column_2 strings and the second
        // badge image.
        text(null, context.getString(R.string.dog_food_guideline_part_1_column_2_title), style = TextStyles.subsectionTitle)
        space(20)
        simpleList(
            listOf(
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_1),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_2),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_3),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_4),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_5),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_6),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_7),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_8),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_9),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_10),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_11),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_12),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_13),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_14),
                context.getString(R.string.dog_food_guideline_part_1_column_2_step_15)
            ),
            isCheckList = false
        )
        space(12)
        badgeImage(ExpertBadge(R.drawable.ic_15_fruits_and_vegetables_2))
        // The same 56 gap comes before the note section.
        space(24 + 32)
        text(null, context.getString(R.string.dog_food_guideline_note_title), style = TextStyles.sectionTitle)
        // The note title gets 12, not 20, before its list.
        space(12)
        // The article ends on these two points with no trailing space.
        simpleList(
            listOf(
                context.getString(R.string.dog_food_guideline_note_point_1),
                context.getString(R.string.dog_food_guideline_note_point_2)
            ),
            isCheckList = false
        )
    }
}
