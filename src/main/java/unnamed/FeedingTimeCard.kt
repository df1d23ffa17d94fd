/*
 * A content card about feeding time and frequency. It passes 12L, an icon and a localized title to
 * ContentItem. It then lays out its page through ContentBuilder, reading every text from string
 * resources via the given context.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class FeedingTimeCard(val context: Context, val listener: (Any?) -> Unit) :
    ContentItem(
        12L,
        R.drawable.ic_feeding_time_and_frequency,
        context.getString(R.string.feeding_time_and_frequency_title),
        null
    ) {

    /**
     * The builder calls run in page order, top to bottom: header image, title, expert note, two
     * overview paragraphs, a description, a four-item list, an image and two closing descriptions.
     * addSpace calls separate the blocks.
     */
    override fun buildContent(builder: ContentBuilder): Unit = with(builder) {
        addHeaderImage(R.drawable.socialization_header)
        addSpace(32)
        // title is the localized string passed to ContentItem, so the heading matches the card's
        // title.
        addText(null, title, TextStyles.heading)
        addSpace(20)
        addIconText(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 2)
        addSpace(20)
        addText(null, context.getString(R.string.feeding_time_and_frequency_overview_1), TextStyles.body)
        addSpace(20)
        addText(null, context.getString(R.string.feeding_time_and_frequency_overview_2), TextStyles.body)
        addSpace(20)
        addText(
            null,
            context.getString(R.string.feeding_time_and_frequency_description_1),
            TextStyles.description
        )
        addSpace(56)
        // The four group strings are passed as one list, in resource order.
        addList(listOf(
            context.getString(R.string.feeding_time_and_frequency_group_1),
            context.getString(R.string.feeding_time_and_frequency_group_2),
            context.getString(R.string.feeding_time_and_frequency_group_3),
            context.getString(R.string.feeding_time_and_frequency_group_4)
        ), false)
        addSpace(12)
        addImage(ImageItem(R.drawable.ic_feeding_time_and_frequency_image))
        addSpace(56)
        addText(
            null,
            context.getString(R.string.feeding_time_and_frequency_description_2),
            TextStyles.description
        )
        addSpace(12)
        addText(
            null,
            context.getString(R.string.feeding_time_and_frequency_description_3),
            TextStyles.description
        )
    }
}
