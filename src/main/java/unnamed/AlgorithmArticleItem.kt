/*
 * Builds the training algorithm article as a content item. buildModels appends, in order, a header
 * image, title, expert badge and lead text, then a list of four chapters. After that comes a
 * section for each chapter, whose title carries the same id as its list entry, and finally two
 * closing lead paragraphs, with spacers between blocks. The chapter ids live in the companion, so
 * the list and the section titles share one set of values.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class AlgorithmArticleItem(
    private val context: Context,
    private val listener: (Any?) -> Unit
) : ContentItem(
    2,
    R.drawable.ic_training,
    context.getString(R.string.algorithm_header),
    null,
) {
    /**
     * Each id is computed once when the companion is initialized and is reused by every build of
     * the article.
     */
    companion object {
        @JvmField
        val chapter1Id = "chapter1".toStableId()
        @JvmField
        val chapter2Id = "chapter2".toStableId()
        @JvmField
        val chapter3Id = "chapter3".toStableId()
        @JvmField
        val chapter4Id = "chapter4".toStableId()
    }

    override fun ArticleBuilder.buildModels() {
        addHeaderImage(R.drawable.articles_training_header)
        addSpace(32)
        addText(null, this@AlgorithmArticleItem.title, TextStyles.header)
        addSpace(20)

        addIconText(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 7)
        addSpace(20)

        addText(null, context.getString(R.string.algorithm_overview), TextStyles.lead)
        addSpace(40)

        // Each list entry pairs a chapter id with the same string later used as that chapter's
        // section title. listener is passed along with the list.
        addChapterList(
            listOf(
                Chapter(chapter1Id, context.getString(R.string.algorithm_give_command)),
                Chapter(chapter2Id, context.getString(R.string.algorithm_influence_pet)),
                Chapter(chapter3Id, context.getString(R.string.algorithm_wait_action)),
                Chapter(chapter4Id, context.getString(R.string.algorithm_rewards)),
            ),
            listener
        )
        addSpace(40)

        // This title takes chapter1Id, which links it to the first entry of the chapter list.
        addText(
            chapter1Id,
            context.getString(R.string.algorithm_give_command),
            TextStyles.chapterTitle
        )
        addSpace(12)
        addText(
            null,
            context.getString(R.string.algorithm_give_command_description_1),
            TextStyles.body
        )
        addSpace(12)
        addText(
            null,
            context.getString(R.string.algorithm_give_command_description_2),
            TextStyles.body
        )
        addSpace(12)
        // The chapter 2 image is added before its title, and the title takes the id returned by
        // addChapterImage rather than chapter2Id itself.
        val influencePetId = ContentHelper.addChapterImage(
            this,
            ImageItem(R.drawable.articles_motivation_give_command),
            56,
            chapter2Id
        )

        addText(
            influencePetId,
            context.getString(R.string.algorithm_influence_pet),
            TextStyles.chapterTitle
        )
        addSpace(12)
        addText(
            null,
            context.getString(R.string.algorithm_influence_pet_description_1),
            TextStyles.body
        )
        addSpace(12)
        addBulletList(
            listOf(
                context.getString(R.string.algorithm_influence_pet_bullet_1),
                context.getString(R.string.algorithm_influence_pet_bullet_2),
                context.getString(R.string.algorithm_influence_pet_bullet_3),
                context.getString(R.string.algorithm_influence_pet_bullet_4)
            ),
            false
        )
        addSpace(12)
        addCustomBlock(CaseFunction(26))

        // Chapters 3 and 4 each start after a 56 spacer, and their titles use the companion ids
        // directly.
        addSpace(56)
        addText(
            chapter3Id,
            context.getString(R.string.algorithm_wait_action),
            TextStyles.chapterTitle
        )
        addSpace(12)
        addText(
            null,
            context.getString(R.string.algorithm_wait_action_description_1),
            TextStyles.body
        )
        addSpace(12)
        addImage(ImageItem(R.drawable.articles_training_wait_for_action))
        addSpace(12)
        addText(
            null,
            context.getString(R.string.algorithm_wait_action_description_2),
            TextStyles.body
        )
        addSpace(12)
        addCustomBlock(CaseFunction(27))

        addSpace(56)
        addText(
            chapter4Id,
            context.getString(R.string.algorithm_rewards),
            TextStyles.chapterTitle
        )
        addSpace(12)
        addText(
            null,
            context.getString(R.string.algorithm_rewards_description_1),
            TextStyles.body
        )
        addSpace(20)
        addText(
            null,
            context.getString(R.string.algorithm_rewards_description_2),
            TextStyles.body
        )
        addSpace(12)
        val tipText = context.getString(R.string.algorithm_rewards_description_3)
        // The tip is added straight to items as a callout around a TextBlock with no id, bypassing
        // the builder's text helpers.
        items.add(CalloutItem(TextBlock(null, tipText)))
        addSpace(12)
        addImage(ImageItem(R.drawable.articles_training_praise))

        addSpace(56)
        // The two closing lead paragraphs carry no id, so they are not chapter targets.
        addText(null, context.getString(R.string.algorithm_overview_1), TextStyles.lead)
        addSpace(20)
        addText(null, context.getString(R.string.algorithm_overview_2), TextStyles.lead)
    }
}
