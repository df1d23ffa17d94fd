/*
 * Describes one content page about dogs and children by feeding a ContentBuilder, in fixed order,
 * a header image, title, expert badge, overview text, a two-entry chapter list and then the two
 * chapter sections with their bullet lists. The same companion ids label each chapter list entry
 * and the title text of its section, and the chapter list is handed the listener that takes a
 * Long.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

/**
 * Only the title passed to ContentItem comes from resources, so it follows the device's current
 * locale; the other constructor arguments are fixed.
 */
internal class ChapterListItem(
    val context: Context,
    val listener: (Long) -> Unit
):
    ContentItem(
        28L,
        R.drawable.ic_dog_and_child,
        context.getString(R.string.dog_and_children_title),
        null
    ) {

    override fun buildContent(builder: ContentBuilder) {
        // Inside with(builder), unqualified names resolve against the builder first, which is why
        // the page title below is read through this@ChapterListItem.
        with(builder) {
            // Header Image
            setHeaderImage(R.drawable.socialization_header)
            addSpace(32)
            // Title
            addText(null, this@ChapterListItem.title, TextStyles.title)
            addSpace(20)
            addItem(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 3)
            addSpace(20)
            // Overview
            addText(null, context.getString(R.string.dog_and_children_overview_1), TextStyles.body)
            addSpace(12)
            addText(null, context.getString(R.string.dog_and_children_overview_2), TextStyles.body)
            addSpace(40)
            // Chapters list
            val chapters = listOf(
                    Chapter(chapter1Id, context.getString(R.string.dog_and_children_part_1_title)),
                    Chapter(chapter2Id, context.getString(R.string.dog_and_children_part_2_title))
                )
            // The listener is passed through unchanged. Each id in this list must equal the first
            // argument of the matching chapter title below, or an entry and its section stop
            // sharing an id.
            addChapterList(chapters, listener)
            addSpace(40)

            // Chapter 1
            // Title
            addText(chapter1Id, context.getString(R.string.dog_and_children_part_1_title), TextStyles.chapterTitle)
            addSpace(12)
            // Body paragraphs pass null as the id; on this page only the two chapter titles carry
            // one.
            addText(null, context.getString(R.string.dog_and_children_part_1_content_1), TextStyles.content)
            addSpace(12)
            addImage(ImageItem(R.drawable.ic_dog_and_children_1))
            addSpace(20)
            addText(null, context.getString(R.string.dog_and_children_part_1_content_2), TextStyles.content)
            addSpace(12)
            // Bullets
            addBullets(dogAndChildren1Bullets)
            addSpace(56)

            // Chapter 2
            addText(chapter2Id, context.getString(R.string.dog_and_children_part_2_title), TextStyles.chapterTitle)
            addSpace(12)
            addText(null, context.getString(R.string.dog_and_children_part_2_content_1), TextStyles.content)
            addSpace(12)
            addText(null, context.getString(R.string.dog_and_children_part_2_content_2), TextStyles.content)
            addSpace(12)
            // Bullets
            addBullets(dogAndChildren2Bullets)
        }
    }

    /**
     * A getter, so each read builds a new lambda that calls context.getString only when the
     * builder runs it; bullets appear in the listed order.
     */
    private val dogAndChildren1Bullets: ContentBuilder.() -> Unit get() = {
        bullet(context.getString(R.string.dog_and_children_part_1_person_1))
        bullet(context.getString(R.string.dog_and_children_part_1_person_2))
        bullet(context.getString(R.string.dog_and_children_part_1_person_3))
        bullet(context.getString(R.string.dog_and_children_part_1_person_4))
        bullet(context.getString(R.string.dog_and_children_part_1_person_5))
        bullet(context.getString(R.string.dog_and_children_part_1_person_6))
    }


    /**
     * Same pattern with nine entries; adding a rule needs both a string resource and a bullet line
     * here.
     */
    private val dogAndChildren2Bullets: ContentBuilder.() -> Unit get() = {
        bullet(context.getString(R.string.dog_and_children_part_2_rule_1))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_2))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_3))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_4))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_5))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_6))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_7))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_8))
        bullet(context.getString(R.string.dog_and_children_part_2_rule_9))
    }

    companion object {
        /**
         * Computed once when the companion is initialised, from fixed strings, so every instance
         * shares the same ids.
         */
        val chapter1Id = IdHasher.hash("chapter1")
        val chapter2Id = IdHasher.hash("chapter2")
    }
}
