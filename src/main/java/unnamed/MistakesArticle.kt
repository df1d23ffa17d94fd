/*
 * Describes the article on common training mistakes as a content item and writes its whole body
 * into a ContentBuilder. buildContent adds items strictly in display order: a header block, a list
 * of thirteen chapters, then each chapter's title and paragraphs, and finally a closing lead text.
 * Spaces, images and CaseFunction blocks separate these parts. Each chapter title in the body
 * carries the same hashed id and string as its list entry, so adding or moving a chapter means
 * changing the companion id, the list entry and the body section together.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * The context resolves every string shown, while the listener is handed only to addChapterList,
 * which decides when to call it.
 */
class MistakesArticle(
    private val context: Context,
    private val listener: (Chapter) -> Unit
) : ContentItem(3L, R.drawable.ic_top_mistakes, context.getString(R.string.mistakes_header), null) {

    /**
     * The ids are hashes of fixed strings computed once, so every instance, the chapter list and
     * the body all see the same value for a given chapter.
     */
    companion object {
        val chapter1Id: Long = IdHasher.hash("chapter1")
        val chapter2Id: Long = IdHasher.hash("chapter2")
        val chapter3Id: Long = IdHasher.hash("chapter3")
        val chapter4Id: Long = IdHasher.hash("chapter4")
        val chapter5Id: Long = IdHasher.hash("chapter5")
        val chapter6Id: Long = IdHasher.hash("chapter6")
        val chapter7Id: Long = IdHasher.hash("chapter7")
        val chapter8Id: Long = IdHasher.hash("chapter8")
        val chapter9Id: Long = IdHasher.hash("chapter9")
        val chapter10Id: Long = IdHasher.hash("chapter10")
        val chapter11Id: Long = IdHasher.hash("chapter11")
        val chapter12Id: Long = IdHasher.hash("chapter12")
        val chapter13Id: Long = IdHasher.hash("chapter13")
    }

    /**
     * Each call appends, so the order of statements here is the order on screen. Spacing is 56
     * before a chapter, 12 after a title, paragraph or image, and 20 between paragraphs of the
     * same chapter.
     */
    override fun buildContent(wr: ContentBuilder) {
        with(wr) {
            wr.addHeaderImage(R.drawable.articles_header_mistakes)
            wr.addSpace(32)
            wr.addText(null, title, TextStyles.title)
            wr.addSpace(20)
            wr.addIconText(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 12)
            wr.addSpace(20)
            wr.addText(null, context.getString(R.string.mistakes_overview), TextStyles.lead)
            wr.addSpace(40)

            // Each entry pairs a chapter id with the very string resource used for that chapter's
            // title below, so the list and the body sections must be kept in step.
            wr.addChapterList(
                listOf(
                    Chapter(chapter1Id, context.getString(R.string.mistakes_no_goal_no_results)),
                    Chapter(chapter2Id, context.getString(R.string.mistakes_hurrying_up)),
                    Chapter(chapter3Id, context.getString(R.string.mistakes_frequent_shifts)),
                    Chapter(chapter4Id, context.getString(R.string.mistakes_consistency_in_action)),
                    Chapter(chapter5Id, context.getString(R.string.mistakes_no_inconsistency)),
                    Chapter(chapter6Id, context.getString(R.string.mistakes_dog_fault)),
                    Chapter(chapter7Id, context.getString(R.string.mistakes_dog_understand)),
                    Chapter(chapter8Id, context.getString(R.string.mistakes_has_its_time)),
                    Chapter(chapter9Id, context.getString(R.string.mistakes_mother_of_learning)),
                    Chapter(chapter10Id, context.getString(R.string.mistakes_zero_emotions)),
                    Chapter(chapter11Id, context.getString(R.string.mistakes_consistency_in_words)),
                    Chapter(chapter12Id, context.getString(R.string.mistakes_bad_mood)),
                    Chapter(chapter13Id, context.getString(R.string.mistakes_family_unity))
                ), listener
            )

            //Content
            wr.addSpace(56)
            // Chapter titles are the only texts given an id; paragraphs pass null, so titles are
            // the only items tied to a chapter.
            wr.addText(chapter1Id, context.getString(R.string.mistakes_no_goal_no_results), TextStyles.chapterTitle)
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_no_goal_no_results_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            // CaseFunction blocks close chapters 1, 4, 8, 10 and 13, each with its own number.
            wr.addBlock(CaseFunction(21))

            wr.addSpace(56)
            wr.addText(chapter2Id, context.getString(R.string.mistakes_hurrying_up), TextStyles.chapterTitle)
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_hurrying_up_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            // Chapter 2 ends with an image. The next title's id is whatever addImageAndSpace
            // returns when given the builder, the image, the spacing 56 and chapter3Id. This
            // stands in for the separate addSpace(56) and id argument used before the other
            // chapter titles.
            wr.addText(
                ContentHelper.addImageAndSpace(
                    wr,
                    ImageItem(R.drawable.articles_slider_mistakes_hurrying_up),
                    56,
                    chapter3Id
                ), context.getString(R.string.mistakes_frequent_shifts), TextStyles.chapterTitle
            )
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_frequent_shifts_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addText(
                ContentHelper.addImageAndSpace(
                    wr,
                    ImageItem(R.drawable.articles_slider_mistakes_frequent_shifts),
                    56,
                    chapter4Id
                ), context.getString(R.string.mistakes_consistency_in_action), TextStyles.chapterTitle
            )
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_consistency_in_action_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addBlock(CaseFunction(22))

            wr.addSpace(56)
            // Chapter 5 has neither image nor block, so chapter 6 starts right after its paragraph
            // with the usual 56 space.
            wr.addText(chapter5Id, context.getString(R.string.mistakes_no_inconsistency), TextStyles.chapterTitle)
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_no_inconsistency_description_1), TextStyles.paragraph)

            wr.addSpace(56)
            wr.addText(chapter6Id, context.getString(R.string.mistakes_dog_fault), TextStyles.chapterTitle)
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_dog_fault_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addText(
                ContentHelper.addImageAndSpace(
                    wr,
                    ImageItem(R.drawable.articles_slider_mistakes_dog_fault),
                    56,
                    chapter7Id
                ), context.getString(R.string.mistakes_dog_understand), TextStyles.chapterTitle
            )
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_dog_understand_description_1), TextStyles.paragraph)
            // Chapter 7 is the only chapter with three paragraphs, each separated by 20.
            wr.addSpace(20)
            wr.addText(null, context.getString(R.string.mistakes_dog_understand_description_2), TextStyles.paragraph)
            wr.addSpace(20)
            wr.addText(null, context.getString(R.string.mistakes_dog_understand_description_3), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addText(
                ContentHelper.addImageAndSpace(
                    wr,
                    ImageItem(R.drawable.articles_slider_mistakes_dog_understand),
                    56,
                    chapter8Id
                ), context.getString(R.string.mistakes_has_its_time), TextStyles.chapterTitle
            )
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_has_its_time_description_1), TextStyles.paragraph)
            wr.addSpace(20)
            wr.addText(null, context.getString(R.string.mistakes_has_its_time_description_2), TextStyles.paragraph)
            wr.addSpace(12)
            // Chapter 8 has two paragraphs separated by 20 before its block.
            wr.addBlock(CaseFunction(23))

            wr.addSpace(56)
            wr.addText(chapter9Id, context.getString(R.string.mistakes_mother_of_learning), TextStyles.chapterTitle)
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_mother_of_learning_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addText(
                ContentHelper.addImageAndSpace(
                    wr,
                    ImageItem(R.drawable.articles_slider_mistakes_mother_of_learning),
                    56,
                    chapter10Id
                ), context.getString(R.string.mistakes_zero_emotions), TextStyles.chapterTitle
            )
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_zero_emotions_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addBlock(CaseFunction(24))

            wr.addSpace(56)
            wr.addText(chapter11Id, context.getString(R.string.mistakes_consistency_in_words), TextStyles.chapterTitle)
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_consistency_in_words_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addText(
                ContentHelper.addImageAndSpace(
                    wr,
                    ImageItem(R.drawable.articles_slider_mistakes_consistency_in_words),
                    56,
                    chapter12Id
                ), context.getString(R.string.mistakes_bad_mood), TextStyles.chapterTitle
            )
            wr.addSpace(12)
            // Like chapter 5, chapter 12 ends on its paragraph, with no image or block before
            // chapter 13.
            wr.addText(null, context.getString(R.string.mistakes_bad_mood_description_1), TextStyles.paragraph)

            wr.addSpace(56)
            wr.addText(chapter13Id, context.getString(R.string.mistakes_family_unity), TextStyles.chapterTitle)
            wr.addSpace(12)
            wr.addText(null, context.getString(R.string.mistakes_family_unity_description_1), TextStyles.paragraph)
            wr.addSpace(12)
            wr.addBlock(CaseFunction(25))

            wr.addSpace(56)
            // The conclusion has no chapter id and no list entry, and it reuses the lead style of
            // the opening overview.
            wr.addText(null, context.getString(R.string.mistakes_conclusion), TextStyles.lead)
        }
    }
}
