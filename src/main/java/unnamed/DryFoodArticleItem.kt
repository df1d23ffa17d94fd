/*
 * Defines one fixed article as a content item with id 23, a thumbnail drawable and a localized
 * title, and lays out its body through the builder passed to buildContent. The body is a single
 * top-to-bottom run of builder calls, so the order of calls is the order on screen and moving a
 * call moves its block.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class DryFoodArticleItem(
    private val context: Context,
    private val listener: (Any?) -> Unit,
) : ContentItem(
    23L,
    R.drawable.ic_can_dogs_live_only_on_dry_food,
    context.getString(R.string.can_dogs_live_only_on_dry_food_title),
    null
) {

    /**
     * Blocks run header, title, expert badge, overview, description, a three-point list, first
     * image, second text, another three-point list, second image and closing text, with spacers of
     * 32, 20 or 12 between them.
     */
    override fun buildContent(builder: ContentBuilder) {
        builder.header(R.drawable.socialization_header)
        builder.verticalSpace(32)
        // title is the inherited property rather than a string resource read here.
        builder.text(null, style = TextStyles.heading, text = title)
        builder.verticalSpace(20)
        builder.item(
            ImageItem(R.drawable.ic_expert),
            context.getString(R.string.designed_by_experts),
            3
        )
        builder.verticalSpace(20)
        builder.text(null, text = context.getString(R.string.can_dogs_live_only_on_dry_food_overview), style = TextStyles.subheading)
        builder.verticalSpace(20)
        builder.text(null, text = context.getString(R.string.can_dogs_live_only_on_dry_food_description), style = TextStyles.body)
        builder.verticalSpace(12)
        // shouldBold = false keeps these points in regular weight; three strings give three
        // numbered points.
        builder.numbered(text = listOf(
            context.getString(R.string.can_dogs_live_only_on_dry_food_content_1_point_1),
            context.getString(R.string.can_dogs_live_only_on_dry_food_content_1_point_2),
            context.getString(R.string.can_dogs_live_only_on_dry_food_content_1_point_3)
        ), shouldBold = false)
        builder.verticalSpace(12)
        builder.image(ImageItem(R.drawable.ic_can_dogs_live_only_on_dry_food_1))
        builder.verticalSpace(12)
        builder.text(null, style = TextStyles.body, text = context.getString(R.string.can_dogs_live_only_on_dry_food_content_2))
        builder.verticalSpace(12)
        builder.numbered(text = listOf(
            context.getString(R.string.can_dogs_live_only_on_dry_food_content_3_point_1),
            context.getString(R.string.can_dogs_live_only_on_dry_food_content_3_point_2),
            context.getString(R.string.can_dogs_live_only_on_dry_food_content_3_point_3)
        ), shouldBold = false)
        builder.verticalSpace(12)
        builder.image(ImageItem(R.drawable.ic_can_dogs_live_only_on_dry_food_2))
        builder.verticalSpace(12)
        builder.text(null, style = TextStyles.body, text = context.getString(R.string.can_dogs_live_only_on_dry_food_content_4))
    }
}
