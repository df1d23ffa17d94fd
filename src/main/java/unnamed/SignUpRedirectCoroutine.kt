package unnamed

import android.content.Intent
import com.miralix.godog.activity.SignUpSignInActivity
import kotlinx.coroutines.CoroutineScope

// Resets the session, then opens sign-up from the settings flow and closes the current task.
fun signUpRedirectCoroutine(fragment: SettingsFragment): suspend CoroutineScope.() -> Unit = {
    AccountServices.auth.resetSession()
    val context = fragment.requireContext()
    val intent = Intent(context, SignUpSignInActivity::class.java)
    intent.putExtra("signUpFromAnonymousAccount", false)
    intent.putExtra("from", SignUpFlow.settings)
    fragment.startActivity(intent)
    fragment.activity?.finishAffinity()
}
