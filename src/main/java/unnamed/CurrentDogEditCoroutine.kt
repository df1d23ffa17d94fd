/*
 * Suspending wrapper that hands a clicked list item to the edit activity.
 */
package unnamed

import com.miralix.godog.activity.CurrentDogEditActivity
import com.mikepenz.fastadapter.GenericItem

suspend fun CurrentDogEditCoroutine(activity: CurrentDogEditActivity, item: GenericItem) {
    activity.handleItemClick(item)
}
