package unnamed

import com.miralix.godog.activity.CurrentDogEditActivity

suspend fun CurrentDogEditCoroutine(activity: CurrentDogEditActivity, item: AdapterItem) {
    // Passes the item and its activity to the activity's edit handler.
    CurrentDogEditActivity.handleEditEvent(activity, item)
}
