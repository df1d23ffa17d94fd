/*
 * Fills a content builder with one section of the dog-swimming lesson, chosen by a selector fixed
 * at construction. Each branch reads localized strings through the article's context and adds each
 * one as a text item. Images go between or after the text, so the order of the add calls is the
 * order of the items in the built content. Selector 0 gives part one, 1 gives part two, and any
 * other value, including a negative one, gives part three.
 */
package unnamed

import com.miralix.godog.R

class SwimTipsBuilder(
    private val context: SwimmingArticle,
    private val selector: Int
) :
    Function1<ContentBuilder2, Unit> {
    override fun invoke(m: ContentBuilder2) {
        // Any selector other than 0 or 1 falls to the last branch, so an unexpected value still
        // yields part three rather than empty content.
        when (selector) {
            0 -> {
                val context = context
                val descriptionPartOne: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_1_bullet_1)
                m.addText(descriptionPartOne)
                val descriptionPartTwo: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_1_bullet_2)
                m.addText(descriptionPartTwo)
                val descriptionPartThree: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_1_bullet_3)
                m.addText(descriptionPartThree)
                // Part one ends with a single image after its three bullets.
                m.addImage(ImageItem(R.drawable.ic_swimming_1))
            }
            1 -> {
                val context = context
                val descriptionPartOne: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_2_point_1)
                m.addText(descriptionPartOne)
                val descriptionPartTwo: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_2_point_2)
                m.addText(descriptionPartTwo)
                val descriptionPartThree: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_2_point_3)
                m.addText(descriptionPartThree)
                // Part two puts one image after its third point and another after its fifth, which
                // splits its text into two groups.
                m.addImage(ImageItem(R.drawable.ic_swimming_2))
                val descriptionPartFour: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_2_point_4)
                m.addText(descriptionPartFour)
                val descriptionPartFive: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_2_point_5)
                m.addText(descriptionPartFive)
                m.addImage(ImageItem(R.drawable.ic_swimming_3))
            }
            else -> {
                val context = context
                val descriptionPartOne: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_3_bullet_1)
                m.addText(descriptionPartOne)
                val descriptionPartTwo: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_3_bullet_2)
                m.addText(descriptionPartTwo)
                val descriptionPartThree: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_3_bullet_3)
                m.addText(descriptionPartThree)
                val descriptionPartFour: String =
                    context.context.getString(R.string.how_to_teach_a_dog_to_swim_part_3_bullet_4)
                m.addText(descriptionPartFour)
                // Part three adds four bullets and then one closing image.
                m.addImage(ImageItem(R.drawable.ic_swimming_4))
            }
        }
    }

}
