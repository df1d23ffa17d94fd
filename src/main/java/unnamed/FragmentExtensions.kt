/*
 * Helpers for fragments: starting an activity without letting a failure escape, running a
 * coroutine tied to the fragment's view, and reaching the host as a BaseActivity. launchForScope
 * reads viewLifecycleOwner, which throws unless the fragment currently has a view. Call it between
 * onCreateView and onDestroyView; its coroutines are cancelled when the view is destroyed.
 * baseActivity is null while the fragment is detached or when the host is another activity type.
 */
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Starts intent; an activity that can't be found is reported, not thrown. */
fun androidx.fragment.app.Fragment.startActivitySafe(intent: Intent) {
    try {
        // startActivity throws when no activity matches the intent or when the fragment is not
        // attached; the broad catch covers both.
        startActivity(intent)
    } catch (e: Exception) {
        // The failure goes to ErrorReporter and the function returns normally, so callers get no
        // signal that nothing started.
        ErrorReporter.report(e)
    }
}


/** Runs [block] while this fragment's view exists. */
fun Fragment.launchForScope(block: suspend CoroutineScope.() -> Unit) =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/** The fragment's activity when it is one of the app's. */
val Fragment.baseActivity: BaseActivity? get() = activity as? BaseActivity
