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

/** After the form is sent its thank-you page stays a moment, then the screen closes. */
@Suppress("FunctionName")
fun FeedbackSubmitCoroutine(activity: com.miralix.godog.activity.FeedbackActivity): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    kotlinx.coroutines.delay(3000)
    activity.finish()
}
