/*
 * Builds a five-chapter article about the dog digestion system by calling ArticleBuilder methods
 * in reading order: header image, title, expert badge line, overview, a chapter navigation list,
 * then each chapter's heading and body. Every heading carries the same hashed id as its entry in
 * the navigation list. Those ids live in the companion object, so all instances share them.
 * Clicking a navigation entry hands its Chapter to the listener given at construction. All text
 * comes from string resources through the held Context, so that Context must still be usable
 * whenever buildModels runs.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class DigestionSystemItem(
    val context: Context,
    val listener: (Chapter) -> Unit,
) : ContentItem(
    19L,
    R.drawable.ic_understanding_the_dog_digestion_system,
    context.getString(R.string.understanding_the_dog_digestion_system_title),
    null
) {
    /**
     * Spacing follows a fixed rhythm: 56 before each chapter heading and 12 between a heading and
     * each of its body blocks, which keeps chapters visually apart from one another.
     */
    override fun ArticleBuilder.buildModels() {
        addHeaderImage(R.drawable.socialization_header)
        addSpace(32)
        addText(id = null, text = title, style = ArticleTextStyles.Title)
        addSpace(20)
        // The badge caption may wrap to at most three lines.
        addIconWithText(
            badge = ExpertBadge(R.drawable.ic_expert),
            text = context.getString(R.string.designed_by_experts),
            maxLinesOfText = 3
        )

        addSpace(20)

        val overview = context.getString(R.string.understanding_the_dog_digestion_system_overview)
        addText(id = null, text = overview, style = ArticleTextStyles.Overview)

        addSpace(40)

        // Each Chapter pairs a heading id with the same string resource used for that heading
        // further down, so navigation labels and headings stay in step; the order of this list
        // sets the order of the navigation entries.
        val chapters = listOf(
            Chapter(
                chapter1Id,
                context.getString(R.string.understanding_the_dog_digestion_system_part_1),
            ),
            Chapter(
                chapter2Id,
                context.getString(R.string.understanding_the_dog_digestion_system_part_2),
            ),
            Chapter(
                chapter3Id,
                context.getString(R.string.understanding_the_dog_digestion_system_part_3),
            ),
            Chapter(
                chapter4Id,
                context.getString(R.string.understanding_the_dog_digestion_system_part_4),
            ),
            Chapter(
                chapter5Id,
                context.getString(R.string.understanding_the_dog_digestion_system_part_5),
            )
        )

        // Navigation sits above all chapters. A click passes the selected Chapter, with its id,
        // straight to listener; this item does nothing else with the click.
        addNavigation(items = chapters, onNavigationItemClick = listener)

        // ----------------------------------------------------------------------------------------
        // Chapter 1
        // ----------------------------------------------------------------------------------------
        addSpace(56)
        // Only chapter headings get a non-null id. Paragraphs, lists and images use null or no id,
        // so they are never targets of a navigation entry.
        addText(
            id = chapter1Id,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_1),
            style = ArticleTextStyles.Heading,
        )

        addSpace(12)

        addText(
            id = null,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_1_content_1),
            style = ArticleTextStyles.Paragraph,
        )

        // ----------------------------------------------------------------------------------------
        // Chapter 2
        // ----------------------------------------------------------------------------------------
        addSpace(56)
        addText(
            id = chapter2Id,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_2),
            style = ArticleTextStyles.Heading,
        )

        addSpace(12)

        addText(
            id = null,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_2_content_1),
            style = ArticleTextStyles.Paragraph,
        )

        // ----------------------------------------------------------------------------------------
        // Chapter 3
        // ----------------------------------------------------------------------------------------
        addSpace(12)
        // This image comes before the chapter 3 heading, so it renders at the end of chapter 2's
        // body rather than inside chapter 3.
        addImage(badge = ExpertBadge(R.drawable.ic_dog_digestion_system_1))
        addSpace(56)
        addText(
            id = chapter3Id,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_3),
            style = ArticleTextStyles.Heading,
        )

        addSpace(12)

        addText(
            id = null,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_3_content_1),
            style = ArticleTextStyles.Paragraph,
        )

        // ----------------------------------------------------------------------------------------
        // Chapter 4
        // ----------------------------------------------------------------------------------------
        addSpace(56)
        addText(
            id = chapter4Id,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_4),
            style = ArticleTextStyles.Heading,
        )

        addSpace(12)

        addText(
            id = null,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_4_content_1),
            style = ArticleTextStyles.Paragraph,
        )

        // ----------------------------------------------------------------------------------------
        // Chapter 5
        // ----------------------------------------------------------------------------------------
        addSpace(56)
        // Chapter 5 is the longest section: two paragraphs, a four-point bullet list, a closing
        // paragraph and an image.
        addText(
            id = chapter5Id,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_5),
            style = ArticleTextStyles.Heading,
        )

        addSpace(12)

        addText(
            id = null,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_5_content_1),
            style = ArticleTextStyles.Paragraph,
        )

        addSpace(12)

        addText(
            id = null,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_5_content_2),
            style = ArticleTextStyles.Paragraph,
        )

        addSpace(12)

        // The list is unordered; it sits between the second and the closing paragraph of chapter
        // 5.
        addBulletList(
            items = listOf(
                context.getString(R.string.understanding_the_dog_digestion_system_part_5_content_3_point_1),
                context.getString(R.string.understanding_the_dog_digestion_system_part_5_content_3_point_2),
                context.getString(R.string.understanding_the_dog_digestion_system_part_5_content_3_point_3),
                context.getString(R.string.understanding_the_dog_digestion_system_part_5_content_3_point_4),
            ),
            ordered = false
        )

        addSpace(12)

        addText(
            id = null,
            text = context.getString(R.string.understanding_the_dog_digestion_system_part_5_content_4),
            style = ArticleTextStyles.Paragraph,
        )

        addSpace(12)
        // A second image ends the article, with no trailing space after it.
        addImage(badge = ExpertBadge(R.drawable.ic_dog_digestion_system_2))
    }

    companion object {
        // Anchor ids of the chapter headings, targeted by the navigation items
        val chapter1Id = IdHasher.hash("chapter1")
        /**
         * A heading and its navigation entry both read the same field, so they share an id
         * whatever IdHasher.hash returns.
         */
        val chapter2Id = IdHasher.hash("chapter2")
        val chapter3Id = IdHasher.hash("chapter3")
        val chapter4Id = IdHasher.hash("chapter4")
        val chapter5Id = IdHasher.hash("chapter5")
    }
}
