/*
 * Builds a fixed six-chapter article. The constructor hands ContentItem the id 9, an icon and the
 * header string. buildModels then lays out, with spacers between blocks, the header image, the
 * title, the expert badge, the overview, a chapter index wired to the listener, and each chapter's
 * title and body. The ids in the companion tie each index entry to the chapter title it points at.
 */
package unnamed

import android.content.Context

import com.miralix.godog.R

class FirstDaysArticle(val context: Context, val listener: (Long) -> Unit) :
    ContentItem(
        9L,
        R.drawable.ic_first_day_home,
        context.getString(R.string.the_first_days_in_a_new_home_header),
        null,
    ) {
    /**
     * Each id comes from Coroutines.idOf on a fixed chapter name. The same value is given to an
     * index entry and to the matching title text, so both uses must change together.
     */
    companion object {
        val chapter1Id: Long = Coroutines.idOf("chapter1")
        val chapter2Id: Long = Coroutines.idOf("chapter2")
        val chapter3Id: Long = Coroutines.idOf("chapter3")
        val chapter4Id: Long = Coroutines.idOf("chapter4")
        val chapter5Id: Long = Coroutines.idOf("chapter5")
        val chapter6Id: Long = Coroutines.idOf("chapter6")
    }

    /**
     * Blocks are added to the builder in call order, so moving a call moves its block. Spacer
     * heights are passed as plain numbers.
     */
    override fun ArticleBuilder.buildModels() {
        val wr = this
        wr.addHeaderImage(R.drawable.socialization_header)
        wr.addSpace(32)
        wr.addText(
            null,
            context.getString(R.string.the_first_days_in_a_new_home_header),
            TextStyles.headline,
        )
        wr.addSpace(20)
        wr.addIconText(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 1)
        wr.addSpace(20)
        wr.addText(null, context.getString(R.string.the_first_days_in_a_new_home_overview), TextStyles.overview)
        wr.addSpace(12)
        wr.addText(
            null,
            context.getString(R.string.the_first_days_in_a_new_home_description),
            TextStyles.body,
        )
        wr.addSpace(40)
        // The index gets all six ids with their titles and the listener. The listener takes a
        // Long, the same type as these ids.
        wr.addChapters(
            listOf(
                Chapter(chapter1Id, context.getString(R.string.spring_cleaning)),
                Chapter(chapter2Id, context.getString(R.string.down_with_carpets)),
                Chapter(chapter3Id, context.getString(R.string.let_s_avoid_unwanted_puddles)),
                Chapter(chapter4Id, context.getString(R.string.place)),
                Chapter(chapter5Id, context.getString(R.string.toys)),
                Chapter(chapter6Id, context.getString(R.string.keep_calm)),
            ),
            listener,
        )
        wr.addSpace(56)
        wr.addText(chapter1Id, context.getString(R.string.spring_cleaning), TextStyles.chapterTitle)
        wr.addSpace(12)
        wr.addText(
            null,
            context.getString(R.string.spring_cleaning_description),
            TextStyles.body,
        )
        wr.addSpace(12)
        // Unlike the other chapter titles, this one gets its first argument from
        // ContentHelper.addImage, which is handed chapter2Id together with the image and 56.
        // addImage is evaluated first, so it runs before addText.
        wr.addText(
            ContentHelper.addImage(
                wr,
                ImageItem(R.drawable.ic_socialization_article_1_1),
                56,
                chapter2Id,
            ),
            context.getString(R.string.down_with_carpets),
            TextStyles.chapterTitle,
        )
        wr.addSpace(12)
        wr.addText(
            null,
            context.getString(R.string.down_with_carpets_description),
            TextStyles.body,
        )
        wr.addSpace(56)
        wr.addText(
            chapter3Id,
            context.getString(R.string.let_s_avoid_unwanted_puddles),
            TextStyles.chapterTitle,
        )
        wr.addSpace(12)
        wr.addText(
            null,
            context.getString(R.string.let_s_avoid_unwanted_puddles_description),
            TextStyles.body,
        )
        wr.addSpace(56)
        wr.addText(chapter4Id, context.getString(R.string.place), TextStyles.chapterTitle)
        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.place_description), TextStyles.body)
        wr.addSpace(12)
        // Keyed by Language, with entries for ENG and RU only.
        wr.addLocalizedImage(
            mapOf(
                Pair(Language.ENG, R.drawable.ic_socialization_article_1_2_en),
                Pair(Language.RU, R.drawable.ic_socialization_article_1_2),
            ),
        )
        wr.addSpace(56)
        wr.addText(chapter5Id, context.getString(R.string.toys), TextStyles.chapterTitle)
        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.toys_description), TextStyles.body)
        wr.addSpace(56)
        wr.addText(chapter6Id, context.getString(R.string.keep_calm), TextStyles.chapterTitle)
        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.keep_calm_description), TextStyles.body)
        wr.addSpace(20)
        // A block built from ScreenEventLambda(28) sits between the last chapter and the closing
        // overview text.
        wr.addBlock(ScreenEventLambda(28))
        wr.addSpace(56)
        wr.addText(
            null,
            context.getString(R.string.the_first_days_in_a_new_home_overview_1),
            TextStyles.overview,
        )
    }
}
