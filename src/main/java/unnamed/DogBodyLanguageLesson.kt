/*
 * Defines a dog body language lesson as a ContentItem whose constructor gets a fixed id, a preview
 * drawable and the localized title. buildContent feeds a ContentBuilder a header image, the title,
 * an expert badge, an intro, a chapter list and then four chapter sections. Each section heading
 * carries the same id as its entry in the chapter list. addChapters also receives listener, which
 * takes a Long id like the ones toLongId produces.
 */
package unnamed

import android.content.Context

import com.miralix.godog.R

/**
 * listener is passed only to addChapters; its Long parameter matches the type of the chapter id
 * constants.
 */
class DogBodyLanguageLesson(
    val context: Context,
    private val listener: (id: Long) -> Unit
) : ContentItem(
    29L,
    R.drawable.ic_body_languade_preview,
    context.getString(R.string.dog_body_language_title)
) {

    /**
     * Each chapter section follows one pattern: a chapterTitle text tagged with its chapter id,
     * space 12, a paragraph, space 12, bullets or more text, then space 56 before the next
     * chapter. The fourth chapter instead ends with two more paragraphs.
     */
    override fun buildContent(builder: ContentBuilder) {
        with(builder) {

            addHeaderImage(R.drawable.socialization_header)

            addSpace(32)
            addText(text = title, style = TextStyles.header)
            addSpace(20)
            builder.addIconText(
                ImageItem(R.drawable.ic_expert),
                context.getString(R.string.designed_by_experts),
                3
            )
            addSpace(20)

            val paragraph1 = context.getString(R.string.dog_body_language_overview_1)

            addText(text = paragraph1, style = TextStyles.lead)

            addSpace(40)

            // These titles are fetched for the chapter list; the section headings below fetch the
            // same strings again through getString.
            val titlePart1 = context.getString(R.string.dog_body_language_part_1_title)
            val titlePart2 = context.getString(R.string.dog_body_language_part_2_title)
            val titlePart3 = context.getString(R.string.dog_body_language_part_3_title)
            val titlePart4 = context.getString(R.string.dog_body_language_part_4_title)

            // Each entry pairs an id from the companion object with its title, in the same 1 to 4
            // order as the headings below.
            addChapters(
                listOf(
                    Chapter(CHAPTER_1_ID, titlePart1),
                    Chapter(CHAPTER_2_ID, titlePart2),
                    Chapter(CHAPTER_3_ID, titlePart3),
                    Chapter(CHAPTER_4_ID, titlePart4)
                ),
                listener
            )
            addSpace(40)

            // This id equals the list entry's CHAPTER_1_ID, which is the only link between the
            // chapter list and this heading in this code.
            addText(
                id = CHAPTER_1_ID,
                text = context.getString(R.string.dog_body_language_part_1_title),
                style = TextStyles.chapterTitle
            )
            addSpace(12)
            addText(text = context.getString(R.string.dog_body_language_part_1_content_1), style = TextStyles.paragraph)
            addSpace(12)

            addBullets {
                // Only chapter 1's bullets pass maskElement = true. All the other bullets pass
                // false, by name in chapter 2 and as the second argument in chapters 3 and 4.
                addBullet(context.getString(R.string.dog_body_language_part_1_content_2_butter_1), maskElement = true)
                addBullet(context.getString(R.string.dog_body_language_part_1_content_2_butter_2), maskElement = true)
            }
            addText(text = context.getString(R.string.dog_body_language_part_1_content_3), style = TextStyles.paragraph)
            addSpace(padding = 56)

            addText(
                id = CHAPTER_2_ID,
                text = context.getString(R.string.dog_body_language_part_2_title),
                style = TextStyles.chapterTitle
            )

            addSpace(12)

            addText(text = context.getString(R.string.dog_body_language_part_2_content_1), style = TextStyles.paragraph)

            addSpace(12)

            addBullets {
                addBullet(context.getString(R.string.dog_body_language_part_2_content_2), maskElement = false)
                addBullet(context.getString(R.string.dog_body_language_part_2_content_3), maskElement = false)
                addBullet(context.getString(R.string.dog_body_language_part_2_content_4), maskElement = false)
            }
            addSpace(padding = 56)

            addText(
                id = CHAPTER_3_ID,
                text = context.getString(R.string.dog_body_language_part_3_title),
                style = TextStyles.chapterTitle
            )
            addSpace(12)
            addText(text = context.getString(R.string.dog_body_language_part_3_content_1), style = TextStyles.paragraph)
            addSpace(12)
            addBullets {
                addBullet(context.getString(R.string.dog_body_language_part_3_content_2), false)
                addBullet(context.getString(R.string.dog_body_language_part_3_content_3), false)
            }
            addSpace(padding = 56)

            addText(
                id = CHAPTER_4_ID,
                text = context.getString(R.string.dog_body_language_part_4_title),
                style = TextStyles.chapterTitle
            )
            addSpace(12)

            addText(text = context.getString(R.string.dog_body_language_part_4_content_1), style = TextStyles.paragraph)
            addSpace(12)
            addText(text = context.getString(R.string.dog_body_language_part_4_content_2), style = TextStyles.paragraph)

            addSpace(12)

            addBullets {
                addBullet(context.getString(R.string.dog_body_language_part_4_content_3_butter_1), false)
                addBullet(context.getString(R.string.dog_body_language_part_4_content_3_butter_2), false)
                addBullet(context.getString(R.string.dog_body_language_part_4_content_3_butter_3), false)
            }

            addSpace(12)

            // Although its key ends in butter_4, this string is shown as a paragraph after the
            // three-bullet list, not as a fourth bullet.
            addText(text = context.getString(R.string.dog_body_language_part_4_content_3_butter_4), style = TextStyles.paragraph)
            addSpace(12)
            // The lesson closes with the second overview string, with no space added after it.
            addText(text = context.getString(R.string.dog_body_language_overview_2), style = TextStyles.paragraph)
        }
    }
    companion object {
        /**
         * Each chapter's id comes from its own fixed string, and one constant serves as both the
         * list entry id and the heading id.
         */
        val CHAPTER_1_ID = "chapter1".toLongId()
        val CHAPTER_2_ID = "chapter2".toLongId()
        val CHAPTER_3_ID = "chapter3".toLongId()
        val CHAPTER_4_ID = "chapter4".toLongId()
    }
}
