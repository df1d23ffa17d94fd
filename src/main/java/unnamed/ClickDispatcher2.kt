/*
 * A single click listener whose kind picks one of fourteen handlers, with target cast to the type
 * that handler expects. Kinds 0 to 12 each have their own branch, and any other value runs the
 * welcome-screen sign-in branch. A target whose type does not match the kind throws
 * ClassCastException at click time, not when the listener is built.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.miralix.godog.R
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.ResetPasswordActivity
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.activity.WelcomeActivity
import com.miralix.godog.view.reminder.ReminderTypeView
import com.miralix.godog.view.walking.seleted_walking.WalkingSimpleToolbarView
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ClickDispatcher2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = target as ReminderTypeView
                // Nothing happens when type is null; a null onClick also makes the call a no-op.
                self.type?.let { self.onClick?.invoke(it) }
            }
            1 -> {
                val self = target as ResetPasswordActivity
                val email = self.emailInputEditText.text.toString()
                // A blank field is logged here as empty and, because blank also fails the check
                // below, as invalid too.
                if (email.isBlank()) {
                    Analytics.logEvent(AnalyticsEvent.forgotPasswordEnterPressedEmptyField)
                }
                val emailError = if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    self.getString(R.string.enter_valid_email)
                } else {
                    null
                }
                if (emailError == null) {
                    // Without a network a no-connection dialog is shown and no reset request is
                    // started.
                    if (AppUtils.isNetworkAvailable()) Coroutines.launchFor(self, null, ResetPasswordEmailSender(self, null), 3) else DialogHelper.showNoConnection(self)
                } else {
                    Analytics.logEvent(AnalyticsEvent.forgotPasswordEnterPressedInvalidField)
                    self.emailInputLayout.error = emailError
                }
                // Logged on every press, whatever the outcome of the checks above.
                Analytics.logEvent(AnalyticsEvent.forgotPasswordEnterPressed)
            }
            2 -> {
                val self = target as FscInfoBinder
                self.context?.let { DensityUtils.showScreenDialog(it, ScreenName.screenClicker, self.childFragmentManager) }
            }
            3 -> {
                val self = target as SettingsFragment
                // The !! throws NullPointerException if the auth state comes back null.
                val isAccountAnonymous = AuthManager.isAnonymous()!!
                if (isAccountAnonymous) {
                    val intent = Intent(self.requireContext(), SignUpSignInActivity::class.java)
                    // These extras tell the sign-in screen that the user is converting an
                    // anonymous account and came from settings.
                    intent.putExtra("signUpFromAnonymousAccount", true)
                    intent.putExtra("from", SignUpFlow.settings)
                    self.startActivity(intent)
                    Analytics.logEvent(AnalyticsEvent.settingsSignUpPressedFromAnonymousUser)
                } else {
                    // Signed-in users get a confirmation dialog instead of an immediate action.
                    ConfirmDialog(self.requireContext(), self.getString(R.string.sign_out), self.getString(R.string.are_you_sure_sign_out), self.getString(R.string.yes), self.getString(R.string.cancel), DispatchingFunction0(self, 20), null).show()
                }
            }
            4 -> {
                val self = target as FswScreenFragment
                self.context?.let { DensityUtils.showScreenDialog(it, ScreenName.screenWhistle, self.childFragmentManager) }
            }
            5 -> {
                val self = target as SignUpWithEmailActivity
                val email = self.emailInputEditText.text.toString()
                val password = self.passwordInputEditText.text.toString()
                val emailError = if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    self.getString(R.string.enter_valid_email)
                } else {
                    null
                }
                // Passwords shorter than six characters are rejected: "12345" fails, "123456"
                // passes.
                val passwordError = if (password.length < 6) self.getString(R.string.error_min_password_length) else null
                // Both errors are set on every press, so a null here clears a message left from an
                // earlier attempt.
                self.emailInputLayout.error = emailError
                self.passwordInputLayout.error = passwordError
                if (email.isBlank()) {
                    Analytics.logEvent(AnalyticsEvent.signUpEnterPressedEmptyEmail)
                }
                // When both fields are invalid, only the invalid-email event is logged because of
                // the else-if order.
                if (emailError == null && passwordError == null) {
                    Analytics.logEvent(AnalyticsEvent.signUpEnterPressed)
                    if (AppUtils.isNetworkAvailable()) Coroutines.launchFor(self, null, SignUpWithEmailCoroutine(self, email, password, null), 3) else DialogHelper.showNoConnection(self)
                } else if (emailError != null) Analytics.logEvent(AnalyticsEvent.signUpEnterPressedInvalidEmail)
                else if (passwordError != null) Analytics.logEvent(AnalyticsEvent.signUpEnterPressedInvalidPassword)
            }
            6 -> {
                val self = target as SubscriptionActivity
                self.onBackPressed()
            }
            7 -> {
                val self = target as ActivitySubscriptionBinding
                self.asSubscription.continuePurchase()
            }
            8 -> {
                val self = target as SubscriptionFragment
                // The parent fragment is checked first, then the hosting activity; if neither
                // implements CreateDogParent the click does nothing.
                val parent = (self.parentFragment as? CreateDogParent) ?: self.activity as? CreateDogParent
                parent?.let {
                    // Throws if the parent found is some other implementer of CreateDogParent.
                    val activity = it as CreateDogActivity
                    AppServices.primaryStore().update(ScreenEventLambda(8))
                    AppServices.secondaryStore().update(ScreenEventLambda(9))
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // back does not return into the dog-creation flow.
                    activity.finishAffinity()
                }
            }
            9 -> {
                val self = target as WalkingFragment
                Analytics.trackEvent(AnalyticsEvent.addWalkingPressed) { putString(EventParam.trigger, "walkingList") }
                val selectedDate: LocalDate = self.viewModel.selectedDate.value
                // The session id is the epoch second of the selected date's instant, as converted
                // by SharedUtils.
                val sessionId = with(SharedUtils) { selectedDate.toInstant() }.epochSecond
                val args = Bundle()
                args.putLong("WALKING_SESSION_ID", sessionId)
                args.putString("PARENT_WIDGET_TYPE_ID", "walkingList")

                AddWalkingSessionDialog().apply { arguments = args }.show(self.childFragmentManager, null)
            }
            10 -> {
                val self = target as WalkingSimpleToolbarView
                self.onGoBackClickAction?.invoke()
            }
            11 -> {
                val self = target as WalkingTipView
                // Each click builds its own main-dispatcher scope with a SupervisorJob and
                // launches SyncCoroutine in it.
                CoroutineScope(Dispatchers.Main + SupervisorJob()).launch(block = SyncCoroutine(self, null))
            }
            12 -> {
                val self = target as kotlinx.coroutines.Job
                self.cancel()
            }
            else -> {
                // Reached for any kind outside 0 to 12.
                val self = target as WelcomeActivity
                Analytics.logEvent(AnalyticsEvent.welcomeSignInPressed)
                val intent = Intent(self, SignUpSignInActivity::class.java)
                intent.putExtra("signUpFromAnonymousAccount", false)
                intent.putExtra("from", SignUpFlow.onboarding)
                AppUtils.launchActivity(self, intent)
            }
        }
    }
}
