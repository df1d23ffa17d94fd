package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Starts screens with one Parcelable input and hands results back. A screen is named by its
 * companion object (e.g. LessonArticleActivity), whose enclosing class is the activity.
 */
object Navigator {
    const val INPUT = "KEY_NEW_INSTANCE_INPUT"
    const val RESULT = "KEY_RESULT"

    fun createIntent(screen: Any, context: Context, input: Parcelable?): Intent =
        Intent(context, screen.javaClass.enclosingClass ?: screen.javaClass).putExtra(INPUT, input)

    fun navigate(screen: Any, context: Context, input: Parcelable?): Intent = createIntent(screen, context, input)

    /** The input an activity or fragment was started with; null if it has none. */
    @Suppress("DEPRECATION")
    fun getArgs(owner: Any): Parcelable? = when (owner) {
        is Activity -> owner.intent.getParcelableExtra(INPUT)
        is Fragment -> owner.arguments?.getParcelable(INPUT)
        else -> null
    }

    fun readArgs(owner: Any): Parcelable? = getArgs(owner)
    fun getInput(owner: Any): Parcelable? = getArgs(owner)

    /**
     * Closes the activity with an OK result carrying result; the caller's launcher reads it. A
     * second call before the close replaces the result.
     */
    fun sendResult(activity: Activity, result: Parcelable) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(RESULT, result))
        activity.finish()
    }

    fun finishWithResult(activity: Activity, result: Parcelable) = sendResult(activity, result)
}
