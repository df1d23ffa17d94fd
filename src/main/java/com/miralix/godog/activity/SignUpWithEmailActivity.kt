/*
 * Shows the email sign-up form. onCreate inflates the layout, finds both input layouts with their
 * edit texts and the button, and wires the listeners, then records the screen view and a shown
 * event. The button's click goes to a shared dispatcher that receives this activity. A back press
 * only logs an event before returning true.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miralix.godog.R
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BaseActivity
import unnamed.BackPressHandler
import unnamed.ClickDispatcher2
import unnamed.ScreenName

class SignUpWithEmailActivity : BaseActivity(), BackPressHandler {

    lateinit var emailInputLayout: TextInputLayout
    lateinit var emailInputEditText: TextInputEditText
    lateinit var passwordInputLayout: TextInputLayout
    lateinit var passwordInputEditText: TextInputEditText
    private lateinit var button: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_with_email)

        emailInputLayout = findViewById(R.id.asuwe_input_email_layout)
        emailInputEditText = findViewById(R.id.asuwe_input_email_edittext)

        passwordInputLayout = findViewById(R.id.asuwe_input_password_layout)
        passwordInputEditText = findViewById(R.id.asuwe_input_password_edittext)

        button = findViewById(R.id.asuwe_button)

        // Any text change clears the field's error, so an error set on submit stays only until the
        // user next edits that field: typing one character into the email hides its message.
        emailInputEditText.addTextChangedListener {
            emailInputLayout.error = null
        }

        passwordInputEditText.addTextChangedListener {
            passwordInputLayout.error = null
        }

        button.setOnClickListener {
            ClickDispatcher2(this, 5).onClick(it)
        }

        AnalyticsTracker.trackScreen(ScreenName.screenSignUp)
        AnalyticsTracker.logEvent(AnalyticsEvent.signUpShown)
    }

    override fun handleBackPress(): Boolean {
        AnalyticsTracker.logEvent(AnalyticsEvent.signUpBackPressed)
        return true
    }
}
