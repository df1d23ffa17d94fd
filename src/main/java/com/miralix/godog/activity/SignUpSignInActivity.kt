/*
 * Hosts the choice between signing up and signing in. onCreate reads the flow and an
 * anonymous-account flag from the intent, places either MpActionHandler or SignUpOptionsFragment
 * in the container and relabels the buttons for the anonymous case. It wires six buttons to one
 * listener class told apart by an index, then logs the screen. navigateToEmailSignIn swaps in
 * SignInWithEmailFragment with a shared title transition and fades the buttons. onActivityResult
 * hands results to the Facebook CallbackManager, and the companion opens the main screen and
 * animates views.
 */
package com.miralix.godog.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.transition.Fade
import com.facebook.CallbackManager
import com.miralix.godog.R
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import androidx.core.content.ContextCompat
import unnamed.MpActionHandler
import unnamed.ScreenName
import unnamed.SharedElementTransition
import unnamed.SignInWithEmailFragment
import unnamed.SignUpFlow
import unnamed.SignUpOptionsFragment
import unnamed.SignUpSignInClickListener
import unnamed.applyStatusBarColor
import unnamed.replaceFragment

class SignUpSignInActivity : BaseActivity(), BackPressHandler {
    /**
     * Logs the back press and returns true in every case.
     */
    override fun handleBackPress(): Boolean = AnalyticsTracker.logEvent(AnalyticsEvent.settingsSignUpSelectionBackPressed).let { true }

    lateinit var flow: SignUpFlow
    lateinit var bottomTextView: TextView
    lateinit var signInSignUpWithEmail: Button
    lateinit var signUpButton: Button
    lateinit var forgotPasswordButton: Button
    lateinit var signIn: Button
    lateinit var continueWithFacebookButton: Button
    lateinit var closeButton: ImageView
    var isSignUpFromAnonymousAccount = false
    /**
     * Set by navigateToEmailSignIn so its transaction and fades run once; nothing in this class
     * resets it.
     */
    var hasTransitioned = false
    /**
     * Facebook CallbackManager; login callbacks registered with it receive results only because
     * onActivityResult forwards them.
     */
    val resultListeners = CallbackManager.Factory.create()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_sign_in)
        window.applyStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))
        // The cast throws if the "from" extra is missing or is not a SignUpFlow.
        flow = intent.getSerializableExtra("from") as SignUpFlow
        isSignUpFromAnonymousAccount = intent.getBooleanExtra("signUpFromAnonymousAccount", false)
        bottomTextView = findViewById(R.id.asusi_bottom_text)
        signInSignUpWithEmail = findViewById(R.id.asusi_sign_in_with_email)
        signUpButton = findViewById(R.id.asusi_sign_up)
        forgotPasswordButton = findViewById(R.id.asusi_forgot_password)
        signIn = findViewById(R.id.asusi_sign_in)
        continueWithFacebookButton = findViewById(R.id.asusi_continue_with_facebook)
        closeButton = findViewById(R.id.as_close)
        // Both fragments fade in and out when they are replaced.
        val fragment: Fragment = if (isSignUpFromAnonymousAccount) MpActionHandler() else SignUpOptionsFragment()
        fragment.exitTransition = Fade()
        fragment.enterTransition = Fade()
        replaceFragment(R.id.container, fragment)
        // The anonymous case relabels the email and bottom buttons for signing up, shows the close
        // button and logs the sign-up selection screen in addition to the sign-in one below.
        if (isSignUpFromAnonymousAccount) {
            signInSignUpWithEmail.text = getString(R.string.sign_up_with_email)
            bottomTextView.text = getString(R.string.already_have_an_account)
            signUpButton.text = getString(R.string.sign_in)
            closeButton.visibility = View.VISIBLE
            AnalyticsTracker.trackScreen(ScreenName.screenSignUpSelection)
        }
        // Each button gets its own index, which tells the shared listener which action to run.
        signInSignUpWithEmail.setOnClickListener(SignUpSignInClickListener(this, 0))
        signUpButton.setOnClickListener(SignUpSignInClickListener(this, 1))
        forgotPasswordButton.setOnClickListener(SignUpSignInClickListener(this, 2))
        signIn.setOnClickListener(SignUpSignInClickListener(this, 3))
        closeButton.setOnClickListener(SignUpSignInClickListener(this, 4))
        continueWithFacebookButton.setOnClickListener(SignUpSignInClickListener(this, 5))
        AnalyticsTracker.trackScreen(ScreenName.screenSignInSelection)
        AnalyticsTracker.trackEvent(AnalyticsEvent.signInScreenShown) { flow }
        AnalyticsTracker.logEvent(AnalyticsEvent.settingsSignUpSelectionScreenShown)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class handles the result first, then the same result goes to the Facebook
        // manager.
        super.onActivityResult(requestCode, resultCode, data)
        // Listeners registered on this activity take precedence over global ones
        resultListeners.onActivityResult(requestCode, resultCode, data)
    }

    fun navigateToEmailSignIn() {
        if (!hasTransitioned) {
            // The title in the current fragment is the shared element; addSharedElement pairs it,
            // by its transitionName, with the view of that name in the new fragment.
            val titleTextView = findViewById<View>(R.id.faha_title)
            val signInWithEmailFragment = SignInWithEmailFragment().apply {
                exitTransition = Fade()
                enterTransition = Fade()
                sharedElementEnterTransition = SharedElementTransition(1)
                sharedElementReturnTransition = SharedElementTransition(1)
            }
            supportFragmentManager.commit {
                // Reordering is allowed so the shared element transition can run within the
                // transaction.
                setReorderingAllowed(true)
                addSharedElement(titleTextView, titleTextView.transitionName)
                replace(R.id.container, signInWithEmailFragment, SignInWithEmailFragment::class.java.simpleName)
                // Back returns to the previous fragment, but hasTransitioned stays true, so this
                // does not run again.
                addToBackStack(null)
            }
            hasTransitioned = true
            // Sign-up controls fade out while the forgot-password and sign-in buttons fade in.
            animateVisibility(bottomTextView, false)
            animateVisibility(signUpButton, false)
            animateVisibility(signInSignUpWithEmail, false)
            animateVisibility(forgotPasswordButton, true)
            animateVisibility(signIn, true)
            AnalyticsTracker.trackScreen(ScreenName.screenSignInSelection)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openMainScreen(activity: SignUpSignInActivity) {
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so back does not return to sign-in.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        }

        @JvmStatic
        fun animateVisibility(view: TextView, show: Boolean) {
            // Fades to alpha 1 when showing and to 0 when hiding, over 500 ms.
            val animator = view.animate()
                    .setDuration(500)
                    .alpha(
                            when (show) {
                                true -> 1f
                                else -> 0f
                            }
                    )
            // Showing makes the view visible at the start so the fade-in can be seen; hiding sets
            // GONE only at the end so the fade-out plays first.
            if (show) {
                animator.withStartAction {
                    view.visibility = View.VISIBLE
                }
            } else {
                animator.withEndAction {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
