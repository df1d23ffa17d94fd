/*
 * Fills a ContentBuilder2 with the bullet text and pictures of one section, chosen by kind: 0 adds
 * the nine part-1 bullets, and any other kind adds the eight part-2 bullets. Strings come from
 * owner's context, and each item is appended in call order, so the sequence of calls is the
 * display order. Most bullets go through TextBuilderHelper.addString. A bullet followed by a
 * picture is fetched with getString and passed to addText, and its ImageItem is added right after
 * it.
 */
package unnamed

import com.miralix.godog.R

internal class DogAndChildrenBulletsBuilder(val owner: ChapterListItem, val kind: Int) : (ContentBuilder2) -> Unit {

    override fun invoke(builder: ContentBuilder2) {
        when(kind){
            0 -> {
                var stringRes =  R.string.dog_and_children_part_1_content_3_bullet_1
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_2
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_3
                // Bullet 3 is added directly and followed by the first picture, so that picture
                // sits between bullets 3 and 4.
                var s = owner.context.getString(stringRes)
                builder.addText(s)
                builder.addImage(ImageItem(R.drawable.ic_dog_and_children_2))
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_4
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_5
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_6
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_7
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_8
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes =  R.string.dog_and_children_part_1_content_3_bullet_9
                // Bullet 9 is the last one, so this branch ends with a picture rather than text.
                s = owner.context.getString(stringRes)
                builder.addText(s)
                builder.addImage(ImageItem(R.drawable.ic_dog_and_children_3))
            }
            else ->{
                // Every kind other than 0 lands here. Part 2 opens with bullet 1, followed at once
                // by a picture.
                var s = owner.context.getString(R.string.dog_and_children_part_2_content_3_bullet_1)
                builder.addText(s)
                builder.addImage(ImageItem(R.drawable.ic_dog_and_children_4))
                var stringRes = R.string.dog_and_children_part_2_content_3_bullet_2
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes = R.string.dog_and_children_part_2_content_3_bullet_3
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                // Bullet 4 is followed by the second picture of part 2, which places it between
                // bullets 4 and 5.
                s = owner.context.getString(R.string.dog_and_children_part_2_content_3_bullet_4)
                builder.addText(s)
                builder.addImage(ImageItem(R.drawable.ic_dog_and_children_5))
                stringRes = R.string.dog_and_children_part_2_content_3_bullet_5
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes = R.string.dog_and_children_part_2_content_3_bullet_6
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes = R.string.dog_and_children_part_2_content_3_bullet_7
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
                stringRes = R.string.dog_and_children_part_2_content_3_bullet_8
                TextBuilderHelper.addString(owner.context, stringRes, "getString(...)", builder)
            }
        }
    }

}
