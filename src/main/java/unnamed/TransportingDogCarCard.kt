/*
 * Builds the car-transport article for card 25. It shows three chapter headings, each followed by
 * a PartClickAction block instead of description text. Every PartClickAction receives this same
 * card together with a zero-based index, from 0 for the first chapter to 2 for the third. Through
 * PartClickable the card also exposes a mutable onPartClick callback.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R

class TransportingDogCarCard(
    val context: Context,
    private val listener: (Chapter) -> Unit
) : ContentItem(
    cardId = 25L,
    logo = R.drawable.ic_transporting_dog_in_car,
    title = context.getString(R.string.transporting_a_dog_in_a_car_title),
    header = null
), PartClickable {

    companion object {
        val chapter1Id = IdHasher.hash("chapter1")
        val chapter2Id = IdHasher.hash("chapter2")
        val chapter3Id = IdHasher.hash("chapter3")
    }

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    override var onPartClick: ((Chapter) -> Unit)? = null

    val lazyAction = lazy(
        LessonArticleProvider(this, 0)
    )

    override fun buildContent(wr: ContentBuilder) {
        // The header image is still set here even though the constructor passes header as null.
        wr.setHeaderImage(R.drawable.socialization_header)
        wr.addSpace(32)

        wr.addText(null, title, TextStyles.headerStyle)
        wr.addSpace(20)
        wr.addExpertBadge(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 10)
        wr.addSpace(20)

        wr.addText(
            null,
            context.getString(R.string.transporting_a_dog_in_a_car_overview),
            TextStyles.overviewStyle
        )

        wr.addSpace(40)

        wr.addChapters(
            listOf(
                Chapter(chapter1Id, context.getString(R.string.transporting_a_dog_in_a_car_part_1_title)),
                Chapter(chapter2Id, context.getString(R.string.transporting_a_dog_in_a_car_part_2_title)),
                Chapter(chapter3Id, context.getString(R.string.transporting_a_dog_in_a_car_part_3_title)),
            ),
            listener
        )

        wr.addSpace(40)
        wr.addText(chapter1Id, context.getString(R.string.transporting_a_dog_in_a_car_part_1_title), TextStyles.chapterTitleStyle)
        wr.addSpace(12)
        // Index 0 pairs with chapter1Id, 1 with chapter2Id and 2 with chapter3Id, so indices must
        // follow chapter order if chapters change.
        wr.addContentBlock(PartClickAction(this, 0))

        wr.addSpace(56)
        wr.addText(chapter2Id, context.getString(R.string.transporting_a_dog_in_a_car_part_2_title), TextStyles.chapterTitleStyle)
        wr.addSpace(12)
        wr.addContentBlock(PartClickAction(this, 1))

        wr.addSpace(56)
        wr.addText(chapter3Id, context.getString(R.string.transporting_a_dog_in_a_car_part_3_title), TextStyles.chapterTitleStyle)
        wr.addSpace(12)
        wr.addContentBlock(PartClickAction(this, 2))

    }
}
