/*
 * Fills a ContentBuilder2 with one lesson section chosen by kind. The section's localized strings
 * come from the lesson's context, and each section may end with an image or an event scope. Kinds
 * 0, 1 and 2 take parts 1, 2 and 3 of the content-2 strings. Any other kind takes the content-3
 * strings of part 4.
 */
package unnamed

import com.miralix.godog.R

class DogBodyLanguageListBuilder(
    val lesson: DogBodyLanguageLesson,
    val kind: Int
) : Function1<ContentBuilder2, Unit> {
    override fun invoke(builder: ContentBuilder2) {
        when (kind) {
            // Five part 1 strings, then ScreenEventLambda(14) is added as a scope after the text.
            0 -> {
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_1_content_2_butter_1))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_1_content_2_butter_2))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_1_content_2_butter_3))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_1_content_2_butter_4))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_1_content_2_butter_5))
                builder.addScope(ScreenEventLambda(14))
            }
            // Six part 2 strings, followed by the ic_body_language_4 image rather than a scope.
            1 -> {
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_2_content_2_butter_1))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_2_content_2_butter_2))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_2_content_2_butter_3))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_2_content_2_butter_4))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_2_content_2_butter_5))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_2_content_2_butter_6))
                builder.addImage(ImageContent(R.drawable.ic_body_language_4))
            }
            // Five part 3 strings, then ScreenEventLambda(13), mirroring kind 0 with a different
            // event number.
            2 -> {
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_3_content_2_butter_1))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_3_content_2_butter_2))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_3_content_2_butter_3))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_3_content_2_butter_4))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_3_content_2_butter_5))
                builder.addScope(ScreenEventLambda(13))
            }
            else -> {
                // The fallback adds only three strings and neither an image nor a scope, so any
                // kind above 2 lands here.
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_4_content_3_butter_1))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_4_content_3_butter_2))
                builder.addText(lesson.context.getString(R.string.dog_body_language_part_4_content_3_butter_3))
            }
        }
    }
}
