package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.miralix.godog.R

/** The kinds of follow row: one, linking the app's social pages. */
enum class FollowType {
    FollowUs;

    fun title(context: Context): String = context.getString(R.string.follow_us)
}
