package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.activity.SubscriptionActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Firebase Dynamic Links as the ktx module (not served in 18.0.0) offers it. */
val Firebase.dynamicLinks: FirebaseDynamicLinks get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink(suffix)

/**
 * The invite link: opens the app (or its store page) and names the inviting user. The link
 * domain is a placeholder, as the app's own is not in this tree.
 */
fun DynamicLink.Builder.configureInviteLink() {
    setDomainUriPrefix("https://example.page.link")
    setLink(Uri.parse("https://example.com/invite?invitedBy=${AuthManager.getCurrentUserId()}"))
    setAndroidParameters(DynamicLink.AndroidParameters.Builder(App.instance.packageName).build())
}
