/*
 * Defines a content item about meeting a new pet and lays out its page through a ContentBuilder.
 * The constructor passes a fixed 5, a small icon, a full icon and a localized header to
 * ContentItem, and keeps the Context for string lookups along with the chapter listener.
 * buildContent adds, in order, a header image, the title, an expert badge, an overview, a list of
 * nine chapters, each chapter's title and description with images for some, and a closing
 * overview. Nine companion ids link each chapter entry to its title text.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class SocializationSection(
    val context: Context, val listener: (Chapter) -> Unit
) : ContentItem(5, R.drawable.ic_first_meet, context.getString(R.string.meeting_a_new_pet_header), R.drawable.ic_first_meet_full) {

    /**
     * These ids are built from fixed strings in the companion, so all instances share them. Each
     * one is used twice in buildContent: once in the chapter list and once as the id of that
     * chapter's title text.
     */
    companion object {
        val chapter1Id = StableIds.fromString("chapter1")
        val chapter2Id = StableIds.fromString("chapter2")
        val chapter3Id = StableIds.fromString("chapter3")
        val chapter4Id = StableIds.fromString("chapter4")
        val chapter5Id = StableIds.fromString("chapter5")
        val chapter6Id = StableIds.fromString("chapter6")
        val chapter7Id = StableIds.fromString("chapter7")
        val chapter8Id = StableIds.fromString("chapter8")
        val chapter9Id = StableIds.fromString("chapter9")
    }

    /**
     * No call here passes a position, so the page layout follows the order of these calls.
     */
    override fun buildContent(builder: ContentBuilder) {
        builder.apply {
            setHeaderImage(R.drawable.socialization_header)

            addSpace(32)

            // The title is not looked up through context.getString. It is resolved from the
            // enclosing ContentItem or the builder.
            addText(null, title, TextStyles.HEADER)

            addSpace(20)

            addImageWithText(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 2)

            addSpace(20)

            addText(
                null,
                context.getString(R.string.meeting_a_new_pet_overview),
                TextStyles.OVERVIEW
            )

            addSpace(40)


            // The entries are listed in the same order as the sections below and reuse the same
            // string resources as the section titles. The listener is passed through unchanged, so
            // whatever addChapters reports reaches the caller's lambda as a Chapter.
            addChapters(listOf(
                Chapter(
                    chapter1Id,
                    context.getString(R.string.don_t_push_the_acquaintance)
                ),
                Chapter(
                    chapter2Id,
                    context.getString(R.string.keep_distance)
                ),
                Chapter(
                    chapter3Id,
                    context.getString(R.string.become_a_mediator)
                ),
                Chapter(
                    chapter4Id,
                    context.getString(R.string.give_your_pets_time)
                ),
                Chapter(
                    chapter5Id,
                    context.getString(R.string.prepare_properly)
                ),
                Chapter(
                    chapter6Id,
                    context.getString(R.string.keep_balance)
                ),
                Chapter(
                    chapter7Id,
                    context.getString(R.string.be_attentive)
                ),
                Chapter(
                    chapter8Id,
                    context.getString(R.string.be_patient)
                ),
                Chapter(
                    chapter9Id,
                    context.getString(R.string.don_t_stop_watching_them)
                )
            ), listener)

            // A gap of 56 separates sections: before the first chapter, between chapters and
            // before the closing overview. A gap of 12 separates a title from its description and
            // a description from its image.
            addSpace(56)

            // chapter 1
            addText(
                chapter1Id,
                context.getString(R.string.don_t_push_the_acquaintance),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            // Descriptions pass null instead of a chapter id, so only the title line of each
            // section carries the id.
            addText(
                null,
                context.getString(R.string.don_t_push_the_acquaintance_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(56)

            // chapter 2
            addText(
                chapter2Id,
                context.getString(R.string.keep_distance),
                TextStyles.CHAPTER_TITLE

            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.keep_distance_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(12)

            // Artwork is chosen by Language, with separate drawables for ENG and RU. Chapters 2
            // and 6 use this form, while chapters 3 and 9 show one image for every language.
            addArticleImages(
                mapOf(
                    Language.ENG to R.drawable.ic_socialization_article_3_1_en,
                    Language.RU to R.drawable.ic_socialization_article_3_1
                )
            )

            addSpace(56)

            // chapter 3
            addText(
                chapter3Id,
                context.getString(R.string.become_a_mediator),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.become_a_mediator_description),
                TextStyles.CHAPTER_DESCRIPTION
            )
            addSpace(12)
            // A single ImageItem with no language map, so the same drawable is shown whatever the
            // language.
            addImage(ImageItem(R.drawable.ic_socialization_article_3_2))

            addSpace(56)

            // chapter 4
            addText(
                chapter4Id,
                context.getString(R.string.give_your_pets_time),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.give_your_pets_time_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(56)

            // chapter 5
            addText(
                chapter5Id,
                context.getString(R.string.prepare_properly),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.prepare_properly_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(56)

            // chapter 6
            addText(
                chapter6Id,
                context.getString(R.string.keep_balance),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.keep_balance_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(12)

            // This map has the same shape as the one in chapter 2, so adding a language means
            // adding an entry to both maps.
            addArticleImages(
                mapOf(
                    Language.ENG to R.drawable.ic_socialization_article_3_3_en,
                    Language.RU to R.drawable.ic_socialization_article_3_3
                )
            )

            addSpace(56)

            // chapter 7
            addText(
                chapter7Id,
                context.getString(R.string.be_attentive),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.be_attentive_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(56)

            // chapter 8
            addText(
                chapter8Id,
                context.getString(R.string.be_patient),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.be_patient_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(56)

            // chapter 9
            addText(
                chapter9Id,
                context.getString(R.string.don_t_stop_watching_them),
                TextStyles.CHAPTER_TITLE
            )

            addSpace(12)

            addText(
                null,
                context.getString(R.string.don_t_stop_watching_them_description),
                TextStyles.CHAPTER_DESCRIPTION
            )

            addSpace(12)

            addImage(ImageItem(R.drawable.ic_socialization_article_3_4))

            addSpace(56)


            // Closing text after the last chapter. It has a null id and the same OVERVIEW style as
            // the opening summary, but uses its own string resource.
            addText(
                null,
                context.getString(R.string.meeting_a_new_pet_overview_1),
                TextStyles.OVERVIEW
            )

        }
    }
}
