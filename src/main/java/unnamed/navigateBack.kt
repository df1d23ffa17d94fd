package unnamed

import android.app.Activity
import android.os.Parcelable

/** Closes a [NavigationHost] screen and hands [result] back to the screen that opened it. */
fun navigateBack(host: NavigationHost, result: Parcelable?) {
    finishWithResult(host as Activity, result)
}
