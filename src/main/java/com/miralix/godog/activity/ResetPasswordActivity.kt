/*
 * Runs the reset-password screen: it binds the email field, its input layout and the send button
 * from the layout, attaches a text watcher to the field and a click dispatcher to the button, and
 * logs analytics when the screen opens and when back is pressed.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miralix.godog.R
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.ClickDispatcher2
import unnamed.SwitchingTextWatcher

class ResetPasswordActivity : BaseActivity(), BackPressHandler {
    /**
     * Logs the back press and returns true in every case.
     */
    override fun handleBackPress(): Boolean = AnalyticsTracker.logEvent(AnalyticsEvent.forgotPasswordBackPressed).let { true }

    lateinit var emailInputLayout: TextInputLayout
    lateinit var emailInputEditText: TextInputEditText
    lateinit var button: FrameLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // These lookups must follow setContentView; the lateinit fields stay unset until then, and
        // touching them earlier throws.
        emailInputLayout = findViewById(R.id.arp_input_layout)
        emailInputEditText = findViewById(R.id.arp_input_edittext)
        button = findViewById(R.id.arp_button)
        emailInputEditText.addTextChangedListener(SwitchingTextWatcher(this, 3))
        // Checks the address, logs the press and, online, sends the reset email; the screen closes
        // once the user has read that it was sent.
        button.setOnClickListener(ClickDispatcher2(this, 1))
        // Logged after the listeners are attached, so each time the screen is created it is logged
        // once.
        AnalyticsTracker.logEvent(AnalyticsEvent.forgotPasswordScreenShown)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
