/*
 * Suspends because it waits for the first emission of BillingManager.purchaseEvents before pricing
 * sections. The steps run in a fixed order: lessons get their progress first, then sections
 * receive their lesson lists and unlock state, then analytics counts are sent, and finally
 * sections are filtered. The lesson and section objects passed in are changed in place, and the
 * result holds those same section objects.
 */
package unnamed

import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.LessonProgress
import kotlinx.coroutines.flow.first

/**
 * Attaches progress to each lesson, fills and unlocks the sections, sets prices on locked
 * sections, reports lesson counts and returns the sections that have lessons or loaded articles.
 */
suspend fun invokeFunction(
    sections: List<Section>,
    lessons: List<Lesson>,
    progresses: List<LessonProgress>,
    allUnlocked: Boolean,
    user: User,
): List<Section> {
    for (lesson in lessons) {
        // A lesson without stored progress gets a fresh one from newLessonProgress, so every
        // lesson ends with a non-null lessonProgress.
        var entity: LessonProgress? = progresses.firstOrNull { entry ->
            entry.lessonID == lesson.id
        }
        if (entity == null) {
            entity = LessonProgress.newLessonProgress(lesson)
        }
        lesson.lessonProgress = entity
    }
    val purchases = BillingManager.purchaseEvents.first()
    val skus = purchases as Collection<*>?
    for (section in sections) {
        section.lessons = lessons.filter { lesson ->
            lesson.sectionId == section.id
        }
        // isUnlocked is only set to true on lessons here; lessons in locked sections keep their
        // previous value.
        section.isUnlocked = user.isSectionUnlocked(section) || allUnlocked
        if (section.isUnlocked) {
            for (lesson2 in section.lessons) {
                lesson2.isUnlocked = true
            }
        }
        // With no matching product, section.price is left unchanged; with no lowest offer it
        // becomes an empty string; priceMicros 4990000 is formatted from 4.99.
        if (!section.isUnlocked && skus != null && skus.isNotEmpty()) {
            val sku = section.sku
            val sectionProduct = skus.firstOrNull { sp -> (sp as BillingProduct).details.productId == sku } as BillingProduct?
            if (sectionProduct != null) {
                val price = BillingManager.getLowestOffer(sectionProduct.details)
                val priceText = if (price == null) "" else {
                    val d = price.priceMicros
                    FormatUtils.formatCurrency(d / 1000000.0, price.currencyCode)
                }
                section.price = priceText
            }
        }
    }
    val count = progresses.count { next -> next.stateEnum == LessonProgress.State.IN_PROGRESS }
    AnalyticsTracker.setProperty(
        AnalyticsProperty.inProgressLessons,
        count.toString()
    )
    val count3 = progresses.count { next4 -> next4.stateEnum == LessonProgress.State.SKILL }
    AnalyticsTracker.setProperty(
        AnalyticsProperty.skillLessons,
        count3.toString()
    )
    val count6 = progresses.count { next7 -> next7.stateEnum == LessonProgress.State.DONE }
    AnalyticsTracker.setProperty(
        AnalyticsProperty.totalNumberOfFinishedLessons,
        count6.toString()
    )
    // The started count includes every progress entry, whatever its state.
    AnalyticsTracker.setProperty(
        AnalyticsProperty.totalNumberOfStartedLessons, progresses.size.toString()
    )
    val result = ArrayList<Section>()
    for (section2 in sections) {
        if (!section2.lessons.isEmpty()) {
            result.add(section2)
        } else if (section2.articlesIds.any { articleId -> ContentItem.articlesById.containsKey(articleId) }) {
            result.add(section2)
        }
    }
    return result
}
