/*
 * Shows the email and password sign-in form. onCreateView inflates the layout, binds the two input
 * layouts and edit texts, and attaches text watchers to both fields. When the fragment is
 * destroyed, it restores the host SignUpSignInActivity's buttons and text and logs a sign-in
 * screen view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miralix.godog.R
import com.miralix.godog.activity.SignUpSignInActivity

class SignInWithEmailFragment : BaseFragment() {
    /**
     * These four are assigned in onCreateView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emailInputLayout: TextInputLayout
    lateinit var emailInputEditText: TextInputEditText
    lateinit var passwordInputLayout: TextInputLayout
    lateinit var passwordEditText: TextInputEditText


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sign_in_with_email, container, false)

        emailInputLayout = view.findViewById(R.id.fsiwe_input_email_layout)
        emailInputEditText = view.findViewById(R.id.fsiwe_input_email_edittext)

        passwordInputLayout = view.findViewById(R.id.fsiwe_input_password_layout)
        passwordEditText = view.findViewById(R.id.fsiwe_input_password_edittext)

        // One watcher class serves both fields: it receives 0 for the email field and 1 for the
        // password field.
        emailInputEditText.addTextChangedListener(SignInTextWatcher(this, 0))
        passwordEditText.addTextChangedListener(SignInTextWatcher(this, 1))

        TextWatcherUtils.attach(
            emailInputEditText,
            TextWatcherListener(19, emailInputEditText, this, false)
        )


        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        val activity = activity
        // getActivity is null once the fragment is detached, and in that case, or with any other
        // host type, nothing is restored.
        if (activity !is SignUpSignInActivity) return

        // Clears the shown flag, then passes true for the bottom text, sign-up button and email
        // option, and false for the forgot-password and sign-in views.
        activity.isSignInWithEmailShown = false
        SignUpSignInActivity.updateVisibility(activity.bottomTextView, true)
        SignUpSignInActivity.updateVisibility(activity.signUpButton, true)
        SignUpSignInActivity.updateVisibility(activity.signInSignUpWithEmail, true)
        SignUpSignInActivity.updateVisibility(activity.forgotPasswordButton, false)
        SignUpSignInActivity.updateVisibility(activity.signIn, false)
        AnalyticsTracker.trackScreen(ScreenName.screenSignIn)
    }

}
