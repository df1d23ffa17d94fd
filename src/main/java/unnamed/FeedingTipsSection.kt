/*
 * Builds a feeding-tips article as a sequence of content blocks: header, title, expert badge, two
 * overview paragraphs, an eight-entry chapter list, then eight tips of a heading and description.
 * Each chapter entry uses an id from the companion, and the same id is attached further down to
 * its tip, directly as the heading id or as the parentId of the image placed before it. The
 * listener is passed to the chapter list alongside those ids.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * The superclass receives 11, the article icon, the localized title and null.
 */
class FeedingTipsSection(
    val context: Context,
    val listener: (Long) -> Unit
) : ContentItem(
    11,
    R.drawable.ic_how_to_feed_your_dog_right,
    context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_title),
    null
) {

    override fun buildContent(builder: ContentBuilder) {
        with(builder) {

            // Blocks appear in the order these builder calls run, so reordering them reorders the
            // article.
            header(R.drawable.socialization_header)

            space(32)

            text(id = null, text = title, style = boldFont32px)

            space(20)

            imageWithText(
                image = ImageItem(resId = R.drawable.ic_expert),
                text = context.getString(R.string.designed_by_experts),
                size = 4
            )

            space(20)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_overview),
                style = regularFont16px
            )

            space(20)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_overview_1),
                style = regularFont16px
            )

            space(40)

            // Entry n is titled by tipTitle with n, so titles follow the tip numbering from 1 to
            // 8.
            chapters(
                listOf(
                    Chapter(chapter1Id, tipTitle(context, 1)),
                    Chapter(chapter2Id, tipTitle(context, 2)),
                    Chapter(chapter3Id, tipTitle(context, 3)),
                    Chapter(chapter4Id, tipTitle(context, 4)),
                    Chapter(chapter5Id, tipTitle(context, 5)),
                    Chapter(chapter6Id, tipTitle(context, 6)),
                    Chapter(chapter7Id, tipTitle(context, 7)),
                    Chapter(chapter8Id, tipTitle(context, 8))
                ),
                listener
            )

            space(56)

            // Tips 1, 3, 4, 6 and 7 use their chapter id directly as the heading id.
            text(
                id = chapter1Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_1_title),
                style = boldFont16px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_1_description_1),
                style = regularFont14px
            )

            space(12)

            // For tips 2, 5 and 8 the image goes before the heading with spacing 56 instead of
            // space(56), and the id it returns becomes the heading id.
            val tip2Id = addImage(
                image = ImageItem(resId = R.drawable.ic_how_to_feed_your_dog_right_1),
                spacing = 56,
                parentId = chapter2Id
            )

            // Using tip2Id keeps the heading tied to the id addImage returned for chapter2Id.
            text(
                id = tip2Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_2_title),
                style = boldFont16px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_2_description_1),
                style = regularFont14px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_2_description_2),
                style = regularFont14px
            )

            // Every tip section is preceded by 56 units of space and its parts are separated by
            // 12.
            space(56)

            text(
                id = chapter3Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_3_title),
                style = boldFont16px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_3_description_1),
                style = regularFont14px
            )

            space(56)

            text(
                id = chapter4Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_4_title),
                style = boldFont16px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_4_description_1),
                style = regularFont14px
            )

            space(12)

            // Same pattern as tip 2, anchored to chapter5Id.
            val tip5Id = addImage(
                image = ImageItem(resId = R.drawable.ic_how_to_feed_your_dog_right_2),
                spacing = 56,
                parentId = chapter5Id
            )

            text(
                id = tip5Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_5_title),
                style = boldFont16px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_5_description_1),
                style = regularFont14px
            )

            space(56)

            text(
                id = chapter6Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_6_title),
                style = boldFont16px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_6_description_1),
                style = regularFont14px
            )

            space(56)

            text(
                id = chapter7Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_7_title),
                style = boldFont16px
            )

            space(12)

            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_7_description_1),
                style = regularFont14px
            )

            space(12)

            // Same pattern again, anchored to chapter8Id.
            val tip8Id = addImage(
                image = ImageItem(resId = R.drawable.ic_how_to_feed_your_dog_right_3),
                spacing = 56,
                parentId = chapter8Id
            )

            text(
                id = tip8Id,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_8_title),
                style = boldFont16px
            )

            space(12)

            // The last description ends the article with no trailing space.
            text(
                id = null,
                text = context.getString(R.string.basic_tips_on_how_to_feed_your_dog_right_tip_8_description_1),
                style = regularFont14px
            )
        }
    }

    companion object {
        /**
         * Each id is the hash of its own label, computed once when the companion is initialized.
         */
        val chapter1Id: Long = IdHasher.hash("chapter1")
        val chapter2Id: Long = IdHasher.hash("chapter2")
        val chapter3Id: Long = IdHasher.hash("chapter3")
        val chapter4Id: Long = IdHasher.hash("chapter4")
        val chapter5Id: Long = IdHasher.hash("chapter5")
        val chapter6Id: Long = IdHasher.hash("chapter6")
        val chapter7Id: Long = IdHasher.hash("chapter7")
        val chapter8Id: Long = IdHasher.hash("chapter8")

        @JvmStatic
        fun tipTitle(
            context: Context,
            input: Int,
        ) = context.getString(R.string.tip_with_order_indicator) + input
    }
}
