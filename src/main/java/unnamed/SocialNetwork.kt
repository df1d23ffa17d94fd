package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.miralix.godog.R

/**
 * The social networks a FollowItem links to; each opens at the network's home page.
 */
enum class SocialNetwork(private val url: String) {
    VK("https://vk.com/"), Facebook("https://www.facebook.com/"), Instagram("https://www.instagram.com/");

    /** Opens the page in the browser or the network's app. */
    fun open(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            ErrorReporter.report(e)
        }
    }
}
