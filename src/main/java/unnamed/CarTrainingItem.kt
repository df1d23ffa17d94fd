/*
 * Describes the car training article as a content item with id 6, an icon and the header string as
 * its title, and lays out its body in buildModels. The body starts with a header image and
 * introduction, then a chapter index wired to the listener, then one section per chapter. Index
 * entries and section titles take their ids from the companion. For chapters 3 and 4, the title id
 * is instead the value that imageWithSpacing returns for that chapter id.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

internal class CarTrainingItem(
    private val context: Context,
    private val listener: (Chapter) -> Unit
) : ContentItem(
    6L,
    R.drawable.ic_car_training,
    context.getString(R.string.car_training_header),
    null
) {

    /**
     * Rows are added in call order, so moving a call moves that block on the page; the space calls
     * put gaps of the given size between blocks.
     */
    override fun ContentBuilder.buildModels() {
        image(drawable = R.drawable.socialization_header)

        space(32)

        // The main title reuses the item's own title, which is the car training header string
        // passed to the superclass.
        title(id = null, title = title, titleStyle = TextStyles.Title)
        space(20)

        information(
            ImageItem(R.drawable.ic_expert),
            context.getString(R.string.designed_by_experts),
            2
        )

        space(20)

        // The same header string is shown again here, this time in body style below the expert
        // note.
        title(id = null, title = context.getString(R.string.car_training_header), titleStyle = TextStyles.Body)

        space(20)

        title(id = null, title = context.getString(R.string.car_training_description_1), titleStyle = TextStyles.Body)

        space(20)

        title(id = null, title = context.getString(R.string.car_training_description_2), titleStyle = TextStyles.Body)

        space(40)

        // Five index entries: the four steps plus the important-notes section, each tagged with
        // the id its section title uses further down.
        val chapters = listOf(
            Chapter(
                chapter1Id,
                context.getString(R.string.car_training_step1)
            ),
            Chapter(
                chapter2Id,
                context.getString(R.string.car_training_step2)
            ),
            Chapter(
                chapter3Id,
                context.getString(R.string.car_training_step3)
            ),
            Chapter(
                chapter4Id,
                context.getString(R.string.car_training_step4)
            ),
            Chapter(
                chapter5Id,
                context.getString(R.string.car_training_important)
            )
        )

        // Tapping an entry passes its Chapter, with that id, to the listener supplied by the
        // caller.
        chapters(chapters, listener)

        space(56)

        // Uses chapter1Id directly, so the first index entry and this heading share one id.
        title(
            id = chapter1Id,
            title = context.getString(R.string.car_training_step1),
            titleStyle = TextStyles.H7
        )

        space(12)

        bullets(
            listOf(
                context.getString(R.string.car_training_step1_description_1),
                context.getString(R.string.car_training_step1_description_2),
                context.getString(R.string.car_training_step1_description_3)
            ),
            false
        )

        space(20)

        addView(ScreenEventLambda(4))

        space(56)

        title(
            id = chapter2Id,
            title = context.getString(R.string.car_training_step2),
            titleStyle = TextStyles.H7
        )

        space(12)

        bullets(
            listOf(
                context.getString(R.string.car_training_step2_description_1),
                context.getString(R.string.car_training_step2_description_2),
                context.getString(R.string.car_training_step2_description_3)
            ),
            false
        )

        space(12)

        // Chapter 3 gets an image above its title, and the id given to the title is the one
        // returned here for chapter3Id, not chapter3Id itself.
        val chapter3TitleId = imageWithSpacing(
            ImageItem(R.drawable.ic_socialization_article_5_4),
            dp = 56,
            chapterId = chapter3Id
        )

        title(
            id = chapter3TitleId,
            title = context.getString(R.string.car_training_step3),
            titleStyle = TextStyles.H7
        )

        space(12)

        bullets(
            listOf(
                context.getString(R.string.car_training_step3_description_1),
                context.getString(R.string.car_training_step3_description_2),
                context.getString(R.string.car_training_step3_description_3)
            ),
            false
        )

        space(12)

        // Same pattern as chapter 3: the chapter 4 title id comes from imageWithSpacing.
        val chapter4TitleId = imageWithSpacing(
            ImageItem(R.drawable.ic_socialization_article_5_5),
            dp = 56,
            chapterId = chapter4Id
        )

        title(
            id = chapter4TitleId,
            title = context.getString(R.string.car_training_step4),
            titleStyle = TextStyles.H7
        )

        space(12)

        bullets(
            listOf(
                context.getString(R.string.car_training_step4_description_1),
                context.getString(R.string.car_training_step4_description_2)
            ),
            false
        )

        space(12)

        // Chooses the drawable by language, with separate images for English and Russian.
        localizedImage(mapOf(
            Language.ENG to R.drawable.ic_socialization_article_5_6_en,
            Language.RU to R.drawable.ic_socialization_article_5_6
        ))

        space(56)

        // The important-notes section is last and keeps chapter5Id as its title id.
        title(
            id = chapter5Id,
            title = context.getString(R.string.car_training_important),
            titleStyle = TextStyles.H7
        )

        space(12)

        bullets(
            listOf(
                context.getString(R.string.car_training_important_description_1),
                context.getString(R.string.car_training_important_description_2),
                context.getString(R.string.car_training_important_description_3),
                context.getString(R.string.car_training_important_description_4)
            ),
            false
        )
    }

    companion object {
        /**
         * Computed once when the companion is initialized and shared by the index entries and the
         * section titles.
         */
        internal val chapter1Id: Long = stableIdOf("chapter1")
        internal val chapter2Id: Long = stableIdOf("chapter2")
        internal val chapter3Id: Long = stableIdOf("chapter3")
        internal val chapter4Id: Long = stableIdOf("chapter4")
        internal val chapter5Id: Long = stableIdOf("chapter5")
    }
}
