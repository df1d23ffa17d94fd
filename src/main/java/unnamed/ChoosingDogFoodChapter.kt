/*
 * Builds one content page about choosing dog food as a fixed sequence of blocks: a header image,
 * title, expert badge, two overview paragraphs, a list of six chapters, then one section per
 * chapter. Each section title is tagged with the same long id as its entry in the chapter list,
 * and the listener is handed to addChapters with that list. Text comes from string resources, some
 * of it through getStyledText. The first section's image depends on the cached language, or on the
 * device language when nothing is cached yet.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R
import unnamed.CommonUtils.Companion.cachedLanguage

/**
 * The title string is resolved once at construction, so it follows the locale of the Context given
 * at that moment.
 */
class ChoosingDogFoodChapter(
        val context: Context,
        val listener: (Chapter) -> Unit
) : ContentItem(
        14L,
        R.drawable.ic_how_to_choose_a_feed,
        context.getString(R.string.choosing_a_dog_food_title),
        null
) {
    /**
     * The ids are computed once for the class and shared by every instance; each one is set both
     * on a Chapter entry and on the matching section title.
     */
    companion object {
        @JvmField val chapter1Id = "chapter1".toLongId()
        @JvmField val chapter2Id = "chapter2".toLongId()
        @JvmField val chapter3Id = "chapter3".toLongId()
        @JvmField val chapter4Id = "chapter4".toLongId()
        @JvmField val chapter5Id = "chapter5".toLongId()
        @JvmField val chapter6Id = "chapter6".toLongId()
    }

    /**
     * The order of the add calls is the order of the page: 56 units of space separate sections, 12
     * separate blocks inside one section.
     */
    override fun ContentBuilder.buildModels() {
        addHeaderImage(R.drawable.socialization_header)
        addSpace(32)
        addText(null, title, TextStyles.pageTitle)
        addSpace(20)
        addImageWithCaption(ImageItem(R.drawable.ic_expert), context.getString(R.string.designed_by_experts), 4)
        addSpace(20)
        addText(null, context.getString(R.string.choosing_a_dog_food_overview_1), TextStyles.overview)
        addSpace(20)
        addText(null, context.getString(R.string.choosing_a_dog_food_overview_2), TextStyles.overview)
        addSpace(40)

        // Each entry's id matches the id given to one section title below, so adding or removing a
        // chapter means changing both places in step.
        val chapters = listOf(
                Chapter(chapter1Id, context.getString(R.string.choosing_a_dog_food_title_criteria_1_title)),
                Chapter(chapter2Id, context.getString(R.string.choosing_a_dog_food_title_criteria_2_title)),
                Chapter(chapter3Id, context.getString(R.string.choosing_a_dog_food_title_criteria_3_title)),
                Chapter(chapter4Id, context.getString(R.string.choosing_a_dog_food_title_criteria_4_title)),
                Chapter(chapter5Id, context.getString(R.string.choosing_a_dog_food_title_criteria_5_title)),
                Chapter(chapter6Id, context.getString(R.string.choosing_a_dog_food_title_criteria_6_title))
        )

        addChapters(chapters, listener)
        addSpace(56)

        // id is reassigned before each section title; only titles carry an id, while body text and
        // images get null or none.
        var id = chapter1Id
        addText(id, context.getString(R.string.choosing_a_dog_food_title_criteria_1_title), TextStyles.sectionTitle)
        addSpace(12)
        addText(null, context.getString(R.string.choosing_a_dog_food_title_criteria_1_content_1), TextStyles.body)
        addSpace(12)

        val strings = sequenceOf(
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_1_content_2_point_1),
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_1_content_2_point_2)
        )
        addStyledTexts(strings, list = false)
        addSpace(20)
        addText(null, context.getString(R.string.choosing_a_dog_food_title_criteria_1_content_3), TextStyles.body)
        addSpace(12)

        // Falls back to the device language, then to English, and caches the result
        var language = cachedLanguage
        // Matching compares only the language code, so a device locale with language de would
        // match an entry whose locale has language de, whatever the country.
        if (language == null) {
            val languageCode = java.util.Locale.getDefault().language
            language = Language.values().firstOrNull { it.locale.language == languageCode }
            // This first store can be null; the lines below then overwrite it with ENG, so after
            // this block cachedLanguage always holds a value.
            cachedLanguage = language
            if (language == null) {
                language = Language.ENG
                cachedLanguage = language
            }
        }

        // An unmatched locale has become ENG by now and gets the English drawable; every other
        // matched language uses the default one.
        if (language == Language.ENG)
            addImage(ImageItem(R.drawable.ic_choosing_a_dog_food_1_en))
        else
            addImage(ImageItem(R.drawable.ic_choosing_a_dog_food_1))

        addSpace(56)
        id = chapter2Id
        addText(id, context.getString(R.string.choosing_a_dog_food_title_criteria_2_title), TextStyles.sectionTitle)
        addSpace(12)

        val strings2 = sequenceOf(
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_2_content_1_point_1),
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_2_content_1_point_2),
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_2_content_1_point_3)
        )
        addStyledTexts(strings2, list = false)
        addSpace(56)
        id = chapter3Id
        addText(id, context.getString(R.string.choosing_a_dog_food_title_criteria_3_title), TextStyles.sectionTitle)
        addSpace(12)

        val strings3 = sequenceOf(
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_3_content_1_point_1),
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_3_content_1_point_2),
                getStyledText(context, R.string.choosing_a_dog_food_title_criteria_3_content_1_point_3)
        )

        addStyledTexts(strings3, list = false)
        addSpace(12)
        addImage(ImageItem(R.drawable.ic_choosing_a_dog_food_2))
        addSpace(56)
        id = chapter4Id
        addText(id, context.getString(R.string.choosing_a_dog_food_title_criteria_4_title), TextStyles.sectionTitle)
        addSpace(12)
        // addText takes both plain getString results and getStyledText results here, under the
        // same body style.
        addText(null, getStyledText(context, R.string.choosing_a_dog_food_title_criteria_4_content_1), TextStyles.body)
        addSpace(12)
        addText(null, getStyledText(context, R.string.choosing_a_dog_food_title_criteria_4_content_2), TextStyles.body)
        addSpace(56)
        id = chapter5Id
        addText(id, context.getString(R.string.choosing_a_dog_food_title_criteria_5_title), TextStyles.sectionTitle)
        addSpace(12)
        addText(null, context.getString(R.string.choosing_a_dog_food_title_criteria_5_content_1), TextStyles.body)
        addSpace(12)
        addText(null, getStyledText(context, R.string.choosing_a_dog_food_title_criteria_5_content_2), TextStyles.body)
        addSpace(12)
        addText(null, getStyledText(context, R.string.choosing_a_dog_food_title_criteria_5_content_3), TextStyles.body)
        addSpace(56)
        id = chapter6Id
        addText(id, context.getString(R.string.choosing_a_dog_food_title_criteria_6_title), TextStyles.sectionTitle)
        addSpace(12)
        addText(null, context.getString(R.string.choosing_a_dog_food_title_criteria_6_content), TextStyles.body)
        addSpace(12)
        // The page ends with this image and adds no space after it.
        addImage(ImageItem(R.drawable.ic_choosing_a_dog_food_3))
    }
}
