/*
 * Builds the first-walk article by calling a ContentBuilder in a fixed order. First come the
 * header image, the title, the expert badge and the overview. Then comes a chapter list wired to
 * the constructor's listener, followed by each chapter's heading, description and picture in turn.
 * The eight companion ids are shared between the list entries and the headings below them, so each
 * list entry and its heading carry the same id. Chapters 3 and 7 differ: their id is attached to
 * an image, and that image's returned id labels the heading.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * cardId is fixed at 4, and the title is read from resources during construction, so it follows
 * the Context's locale at that moment.
 */
class FirstWalkCard(
    private val context: Context,
    private val listener: (Chapter) -> Unit
) : ContentItem(
    cardId = 4L,
    logo = R.drawable.ic_first_walk,
    title = context.getString(R.string.first_walk_header),
    header = R.drawable.ic_first_walk_full
) {

    /**
     * Each id is hashed from a fixed string, and TransportingDogCarCard hashes the same first
     * three strings.
     */
    companion object {
        val chapter1Id = IdHasher.hash("chapter1")
        val chapter2Id = IdHasher.hash("chapter2")
        val chapter3Id = IdHasher.hash("chapter3")
        val chapter4Id = IdHasher.hash("chapter4")
        val chapter5Id = IdHasher.hash("chapter5")
        val chapter6Id = IdHasher.hash("chapter6")
        val chapter7Id = IdHasher.hash("chapter7")
        val chapter8Id = IdHasher.hash("chapter8")
    }

    override fun buildContent(wr: ContentBuilder) {
        wr.setHeaderImage(R.drawable.socialization_header)
        wr.addSpace(32)

        // Reuses the title resolved in the constructor instead of reading the resource again.
        wr.addText(null, title, TextStyles.headerStyle)
        wr.addSpace(20)
        wr.expertBadge(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 2)
        wr.addSpace(20)

        wr.addText(
            null,
            context.getString(R.string.first_walk_overview),
            TextStyles.overviewStyle
        )

        wr.addSpace(40)

        // Each list entry uses the same string resource as its heading further down, so list text
        // and heading text stay identical; the listener is handed on unchanged.
        wr.addChapters(
            listOf(
                Chapter(chapter1Id, context.getString(R.string.the_right_time_and_place)),
                Chapter(chapter2Id, context.getString(R.string.on_hands_from_the_entrance)),
                Chapter(chapter3Id, context.getString(R.string.treats)),
                Chapter(chapter4Id, context.getString(R.string.meeting_new_stimuli)),
                Chapter(chapter5Id, context.getString(R.string.go_for_a_run_to_relieve_stress)),
                Chapter(chapter6Id, context.getString(R.string.praise_for_courage)),
                Chapter(chapter7Id, context.getString(R.string.outdoor_games)),
                Chapter(chapter8Id, context.getString(R.string.yes_to_other_people))
            ),
            listener
        )

        wr.addSpace(56)
        // Headings pass their chapter id, while the description texts that follow pass null.
        wr.addText(chapter1Id, context.getString(R.string.the_right_time_and_place), TextStyles.chapterTitleStyle)

        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.the_right_time_and_place_description), TextStyles.descriptionStyle)
        wr.addSpace(12)
        // Only ENG and RU keys are supplied, each pointing to its own drawable for this picture.
        wr.addLocalizedImage(
            mapOf(
                Language.ENG to R.drawable.ic_socialization_article_4_1_en,
                Language.RU to R.drawable.ic_socialization_article_4_1,
            )
        )

        wr.addSpace(56)
        wr.addText(chapter2Id, context.getString(R.string.on_hands_from_the_entrance), TextStyles.chapterTitleStyle)

        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.on_hands_from_the_entrance_description), TextStyles.descriptionStyle)
        wr.addSpace(12)
        // Here chapter3Id goes to the image instead of the heading, with 56 passed alongside it,
        // and the id the call returns becomes the id of the Treats heading.
        val treatsId = wr.addImage(ImageItem(R.drawable.ic_socialization_article_4_2), 56, chapter3Id)

        wr.addText(treatsId, context.getString(R.string.treats), TextStyles.chapterTitleStyle)

        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.treats_description), TextStyles.descriptionStyle)

        wr.addSpace(56)
        wr.addText(chapter4Id, context.getString(R.string.meeting_new_stimuli), TextStyles.chapterTitleStyle)

        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.meeting_new_stimuli_description), TextStyles.descriptionStyle)

        wr.addSpace(12)

        wr.addLocalizedImage(
            mapOf(
                Language.ENG to R.drawable.ic_socialization_article_4_3_en,
                Language.RU to R.drawable.ic_socialization_article_4_3,
            )
        )

        wr.addSpace(56)
        wr.addText(
            chapter5Id,
            context.getString(R.string.go_for_a_run_to_relieve_stress),
            TextStyles.chapterTitleStyle
        )

        wr.addSpace(12)
        wr.addText(
            null,
            context.getString(R.string.go_for_a_run_to_relieve_stress_description),
            TextStyles.descriptionStyle
        )
        wr.addSpace(20)
        // Chapter 5 ends with this block instead of a picture, with 20 of space above it rather
        // than the 12 used before images.
        wr.addBlock(ScreenEventLambda(29))

        wr.addSpace(56)
        wr.addText(chapter6Id, context.getString(R.string.praise_for_courage), TextStyles.chapterTitleStyle)

        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.praise_for_courage_description), TextStyles.descriptionStyle)

        wr.addSpace(12)
        // Same pattern as the chapter 3 image: chapter7Id is attached to the picture, and its
        // returned id labels the Outdoor games heading.
        val outdoorGamesId = wr.addImage(ImageItem(R.drawable.ic_socialization_article_4_6), 56, chapter7Id)

        wr.addText(outdoorGamesId, context.getString(R.string.outdoor_games), TextStyles.chapterTitleStyle)

        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.outdoor_games_description), TextStyles.descriptionStyle)

        wr.addSpace(56)
        wr.addText(chapter8Id, context.getString(R.string.yes_to_other_people), TextStyles.chapterTitleStyle)

        wr.addSpace(12)
        wr.addText(null, context.getString(R.string.yes_to_other_people_description), TextStyles.descriptionStyle)

        wr.addSpace(12)

        wr.addLocalizedImage(
            mapOf(
                Language.ENG to R.drawable.ic_socialization_article_4_7_en,
                Language.RU to R.drawable.ic_socialization_article_4_7,
            )
        )

        wr.addSpace(56)
        // The closing overview text has no id and no entry in the chapter list.
        wr.addText(null, context.getString(R.string.first_walk_overview_1), TextStyles.overviewStyle)
    }


}
