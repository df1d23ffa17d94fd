package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

/**
 * Returns [result] to the caller under "KEY_RESULT", where ParcelableActivityContract reads it,
 * and closes [activity].
 */
fun finishWithResult(activity: Activity, result: Parcelable?) {
    activity.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_RESULT", result))
    activity.finish()
}
