package unnamed

import android.content.Context
import androidx.annotation.StringRes

object TextBuilderHelper {
    /** Adds string [res] to [builder]; [label] names the call for error reports only. */
    fun addString(context: Context, @StringRes res: Int, label: String, builder: ContentBuilder2) =
        builder.addText(context.getString(res))
}
