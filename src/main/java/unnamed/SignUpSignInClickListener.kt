/*
 * Handles every button on the sign-up/sign-in screen in one listener, with kind choosing the
 * action: kinds 0 and 1 switch mode or open email sign-up depending on isSignIn, 2 opens password
 * reset, 3 validates and submits the email sign-in form, 4 closes or steps back, and any other
 * kind starts Facebook sign-in. Network sign-ins check connectivity first and show a progress
 * dialog before launching a coroutine.
 */
package unnamed

import android.content.Intent
import android.util.Patterns
import android.view.View
import com.miralix.godog.R
import com.miralix.godog.activity.ResetPasswordActivity
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.activity.SignUpWithEmailActivity

class SignUpSignInClickListener(
    private val activity: SignUpSignInActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // When isSignIn is true this opens email sign-up; otherwise it logs two events and
            // switches mode.
            0 -> {
                if (activity.isSignIn) {
                    AnalyticsTracker.logEvent(AnalyticsEvent.settingsSignUpSelectionEmailPressed)
                    activity.startActivity(Intent(activity, SignUpWithEmailActivity::class.java))
                } else {
                    AnalyticsTracker.logEvent(AnalyticsEvent.signInSelectionSignInPressed)
                    AnalyticsTracker.logEvent(AnalyticsEvent.settingsSignUpSelectionSignInPressed)
                    activity.switchMode()
                }
            }
            // The reverse of kind 0: switching mode here also swaps the close icon to a left
            // arrow, which kind 4 later restores.
            1 ->
                if (activity.isSignIn) {
                    activity.closeButton.setImageResource(R.drawable.ic_arrow_left_violet)
                    activity.switchMode()
                } else {
                    AnalyticsTracker.logEvent(AnalyticsEvent.signInSelectionSignUpPressed)
                    activity.startActivity(Intent(activity, SignUpWithEmailActivity::class.java))
                }
            2 -> {
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.signInForgotPasswordPressed,
                    SignUpSignInAnalyticsParams(activity, 1)
                )
                activity.startActivity(Intent(activity, ResetPasswordActivity::class.java))
            }
            3 -> {
                val signInFragment =
                    activity.supportFragmentManager.findFragmentById(R.id.container)
                // Does nothing unless the container currently holds the email sign-in fragment.
                if (signInFragment is SignInWithEmailFragment) {
                    val context = signInFragment.requireContext()
                    val email = signInFragment.emailInputEditText.text.toString()
                    var emailError: String? = null
                    if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        emailError = context.getString(R.string.enter_valid_email)
                    }

                    var passwordError: String? = null
                    val password = signInFragment.passwordEditText.text.toString()
                    // A five-character password fails and six passes; spaces count toward the
                    // length.
                    if (password.length < 6) {
                        passwordError = context.getString(R.string.error_min_password_length)
                    }

                    // Assigning null clears any error shown from an earlier attempt.
                    signInFragment.emailInputLayout.error = emailError
                    signInFragment.passwordInputLayout.error = passwordError
                    // Order sets which single result is logged: a blank email reports emptyEmail
                    // although emailError is also set, and email "abc" with a short password
                    // reports invalidEmail, while both field errors are still shown.
                    val result = when {
                        email.isBlank() -> AnalyticsPropertyValue.emptyEmail
                        emailError != null -> AnalyticsPropertyValue.invalidEmail
                        passwordError != null -> AnalyticsPropertyValue.invalidPassword
                        else -> AnalyticsPropertyValue.ok
                    }
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvent.signInEnterPressed,
                        AnalyticsParamsSetter(26, result, signInFragment)
                    )

                    // Sign-in is attempted only when both fields pass; offline, no coroutine
                    // starts and a network error dialog appears instead.
                    if (emailError == null && passwordError == null) {
                        val email = signInFragment.emailInputEditText.text.toString()
                        val password = signInFragment.passwordEditText.text.toString()
                        if (AsyncResultMapper.isOnline()) {
                            val dialog = createProgressDialog(activity)
                            dialog.show()
                            Coroutines.launch(
                                activity,
                                null,
                                EmailSignInCoroutine(email, password, dialog, activity)
                            )
                        } else {
                            showNetworkErrorDialog(activity)
                        }
                    }
                }
            }
            // Outside a sub-screen the activity closes; inside one it steps back and restores the
            // cross icon swapped out by kind 1.
            4 -> if (!activity.isOnSubScreen) {
                activity.finish()
            } else {
                activity.onBackPressed()
                activity.closeButton.setImageResource(R.drawable.ic_cross)
            }
            else -> {
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.signInFaceBookPressed,
                    SignUpSignInAnalyticsParams(activity, 2)
                )
                if (AsyncResultMapper.isOnline()) {
                    val dialog = createProgressDialog(activity)
                    dialog.show()
                    Coroutines.launch(
                        activity,
                        null,
                        FacebookSignInCoroutine(activity, dialog)
                    )
                } else {
                    showNetworkErrorDialog(activity)
                }
            }
        }
    }
}
