package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.miralix.godog.data.entity.Lesson

/** Adds the lesson's row, its name in the app's language, to a pack's preview list. */
fun Lesson.attachTo(context: Context, root: ViewGroup) {
    root.addView(TextView(context).apply {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        textSize = 17f
        text = name.toString()
    })
}
