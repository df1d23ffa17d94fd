/*
 * Describes a motivation article as a content item with a header, an introduction, a chapter list
 * and three chapter sections. buildModels appends blocks to the ContentBuilder in display order,
 * with spacer blocks between them. Each chapter id is hashed once from a fixed string and used
 * twice: on the chapter list entry and on that chapter's title text. The listener passed in is
 * handed to the chapter list.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class MotivationHeader(
    private val context: Context,
    private val listener: (chapter: Chapter) -> Unit
) : ContentItem(1L, R.drawable.ic_motivation, context.getString(R.string.motivation_header), null) {

    companion object {
        /**
         * These ids are computed once per class load and shared by the chapter list and the titles
         * below.
         */
        val CHAPTER1_ID = IdHasher.hash("chapter1")
        val CHAPTER2_ID = IdHasher.hash("chapter2")
        val CHAPTER3_ID = IdHasher.hash("chapter3")
    }

    /**
     * Call order is display order, so moving a line moves its block; each addSpace argument sets
     * the gap before the next block.
     */
    override fun ContentBuilder.buildModels() {
        addHeaderImage(R.drawable.articles_motivation_header)

        addSpace(32)
        addText(null, context.getString(R.string.motivation_header), TextStyles.title)

        addSpace(20)
        addIconText(
            ImageItem(R.drawable.ic_expert),
            context.getString(R.string.designed_by_experts),
            10
        )

        addSpace(20)
        addText(null, context.getString(R.string.motivation_overview), TextStyles.lead)

        addSpace(20)
        addText(null, context.getString(R.string.motivation_overview_2), TextStyles.lead)

        addSpace(40)
        // Lists the three chapters, each pairing an id with its title; the listener goes along
        // with the list.
        addChapters(
            listOf(
                Chapter(
                    CHAPTER1_ID,
                    context.getString(R.string.motivation_food)
                ),
                Chapter(
                    CHAPTER2_ID,
                    context.getString(R.string.motivation_game)
                ),
                Chapter(
                    CHAPTER3_ID,
                    context.getString(R.string.motivation_social)
                )
            ), listener
        )

        addSpace(56)
        // Only the three chapter titles carry a non-null id; every other text block passes null.
        addText(
            CHAPTER1_ID,
            context.getString(R.string.motivation_food),
            TextStyles.chapterTitle
        )

        addSpace(12)
        addText(
            null,
            TextFormatting.spannable(context, R.string.motivation_food_description_1),
            TextStyles.body
        )

        addSpace(12)
        addAttention(context.getString(R.string.motivation_food_attention_1))

        addSpace(12)
        addText(
            null,
            context.getString(R.string.motivation_food_description_2),
            TextStyles.body
        )

        addSpace(12)
        addBulletList(
            listOf(
                context.getString(R.string.motivation_food_bullet_1),
                context.getString(R.string.motivation_food_bullet_2),
                context.getString(R.string.motivation_food_bullet_3)
            ),
            false
        )

        addSpace(20)
        // Each chapter ends with an IndexedFunction block, and the argument differs per chapter:
        // 20, 21 and 22.
        addBlock(IndexedFunction(20))

        addSpace(56)
        addText(
            CHAPTER2_ID,
            context.getString(R.string.motivation_game),
            TextStyles.chapterTitle
        )

        addSpace(12)
        addText(
            null,
            context.getString(R.string.motivation_game_description_1),
            TextStyles.body
        )

        addSpace(12)
        addBulletList(
            listOf(
                context.getString(R.string.motivation_game_bullet_1),
                context.getString(R.string.motivation_game_bullet_2),
                context.getString(R.string.motivation_game_bullet_3),
                context.getString(R.string.motivation_game_bullet_4)
            ),
            false
        )

        addSpace(20)
        addText(
            null,
            context.getString(R.string.motivation_game_description_2),
            TextStyles.body
        )

        addSpace(20)
        addImage(ImageItem(R.drawable.articles_motivation_game))

        addSpace(20)
        addText(
            null,
            TextFormatting.spannable(context, R.string.motivation_game_description_3),
            TextStyles.body
        )

        addSpace(20)
        addText(
            null,
            context.getString(R.string.motivation_game_description_4),
            TextStyles.body
        )

        addSpace(20)
        addText(
            null,
            context.getString(R.string.motivation_game_description_5),
            TextStyles.body
        )

        addSpace(20)
        addBlock(IndexedFunction(21))

        addSpace(20)
        addText(
            null,
            context.getString(R.string.motivation_game_conclusion),
            TextStyles.lead
        )

        addSpace(56)
        addText(
            CHAPTER3_ID,
            context.getString(R.string.motivation_social),
            TextStyles.chapterTitle
        )

        addSpace(12)
        addText(
            null,
            context.getString(R.string.motivation_social_description_1),
            TextStyles.body
        )

        addSpace(20)
        addText(
            null,
            context.getString(R.string.motivation_social_description_2),
            TextStyles.body
        )

        addSpace(12)
        addImage(ImageItem(R.drawable.articles_motivation_strangle))

        addSpace(12)
        addText(
            null,
            context.getString(R.string.motivation_social_description_3),
            TextStyles.body
        )

        addSpace(20)
        addBlock(IndexedFunction(22))

        addSpace(56)
        // The closing lead follows the third chapter's block and has no id.
        addText(
            null,
            context.getString(R.string.motivation_social_conclusion),
            TextStyles.lead
        )
    }
}
