package unnamed

import android.content.Context

/**
 * Builds the course's built-in articles by id (each id is the one its article passes to its base
 * class). The chapter callback scrolls to a chapter; articles that report a chapter another way are
 * adapted to it.
 */
object ArticleItemFactory {
    private fun byId(l: (Chapter) -> Unit): (Long) -> Unit = { l(Chapter(it, "")) }
    private fun any(l: (Chapter) -> Unit): (Any?) -> Unit = { (it as? Chapter)?.let(l) }

    val factories: Map<Long, (Context, (Chapter) -> Unit) -> Any> = mapOf(
        1L to { c, l -> MotivationHeader(c, l) },
        2L to { c, l -> AlgorithmArticleItem(c, any(l)) },
        3L to { c, l -> MistakesArticle(c, l) },
        4L to { c, l -> FirstWalkCard(c, l) },
        5L to { c, l -> SocializationSection(c, l) },
        6L to { c, l -> CarTrainingItem(c, l) },
        9L to { c, l -> FirstDaysArticle(c, byId(l)) },
        11L to { c, l -> FeedingTipsSection(c, byId(l)) },
        12L to { c, l -> FeedingTimeCard(c, any(l)) },
        13L to { c, l -> DogFoodVsHumanFoodSection(c, any(l)) },
        14L to { c, l -> ChoosingDogFoodChapter(c, l) },
        15L to { c, l -> PuppyNutritionBasicsArticle(c, l) },
        17L to { c, l -> DangerousFoodsForDogsArticle(c, l) },
        18L to { c, l -> TopFeedingMistakesItem(c, l) },
        19L to { c, l -> DigestionSystemItem(c, l) },
        21L to { c, _ -> DogFoodGuidelineItem(c) {} },
        23L to { c, l -> DryFoodArticleItem(c, any(l)) },
        24L to { c, l -> DoNotMixFoodsSection(c, l) },
        25L to { c, l -> TransportingDogCarCard(c, l) },
        27L to { c, l -> ForestDogCourseItem(c, any(l)) },
        28L to { c, l -> ChapterListItem(c, byId(l)) },
        29L to { c, l -> DogBodyLanguageLesson(c, byId(l)) },
    )

    /** Null for an id with no built-in article. */
    fun create(id: Long, context: Context, onChapter: (Chapter) -> Unit): ContentItem? =
        factories[id]?.invoke(context, onChapter) as ContentItem?
}
