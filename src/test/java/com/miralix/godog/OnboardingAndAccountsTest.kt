package com.miralix.godog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.miralix.godog.activity.ResetPasswordActivity
import com.miralix.godog.data.entity.User
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AuthManager
import unnamed.FirestoreRepository

/** Onboarding, the first dog and the account screens, driven through their own views. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAndAccountsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Idles the main looper until [done] holds (stand-in tasks and coroutines finish off it). */
    private fun waitFor(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(2)
        }
        error("timed out")
    }

    private fun <T> get(task: Task<T>): T {
        waitFor { task.isComplete }
        return task.result
    }

    @Test
    fun aResetForAKnownEmailShowsTheCheckYourInboxDialog() {
        val email = "owner${System.nanoTime()}@example.com"
        val account = get(AuthManager.auth.createUserWithEmailAndPassword(email, "secret12")).user!!
        get(FirestoreRepository.getFirestore().collection("users").document(account.uid).set(User.newUser(account.uid, false, "Owner")))
        AuthManager.auth.signOut()

        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.arp_input_edittext).setText(email)
        screen.findViewById<View>(R.id.arp_button).performClick()

        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains(email) == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
