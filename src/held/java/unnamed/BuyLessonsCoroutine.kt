package unnamed

import com.miralix.godog.activity.BuyLessonsActivity

/**
 * The activity is not passed on, and the lambda's third argument is always null.
 */
suspend fun BuyLessonsCoroutine(activity: BuyLessonsActivity, repository: DogRepository, item: ItemLessonBuyPreviewMoreBinding?) {

    // Nothing to purchase without a selected item
    if (item != null) {
        pp.K(DispatcherElement.a, PurchaseLessonsLambda(repository, item, null))
    }
}
