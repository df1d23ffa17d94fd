package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.miralix.godog.R

/** The settings list's "follow us" row; [type] gives its title and stable id. */
class FollowModel(val type: FollowType = FollowType.FollowUs)
