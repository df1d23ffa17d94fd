package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity

/** The activity behind this context, unwrapping ContextWrappers; null outside an activity. */
fun Context.findActivity(): FragmentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

/** The activity this view is shown in, or null. */
fun View.findActivity(): FragmentActivity? = context.findActivity()
