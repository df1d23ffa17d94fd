package com.miralix.godog

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.ResetPasswordActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.localized.Localized
import com.miralix.godog.data.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AuthManager
import unnamed.BreedSelectFragment
import unnamed.DogFlow
import unnamed.DogGender
import unnamed.FirestoreRepository

/** Onboarding, the first dog and the account screens, driven through their own views. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAndAccountsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun <T> get(task: Task<T>): T {
        until { task.isComplete }
        return task.result
    }

    private fun doc(path: String) = get(FirebaseFirestore.getInstance().document(path).get())

    @Test
    fun theWizardSavesRexAsTheNewAnonymousUsersCurrentDogAndOpensMain() {
        AuthManager.auth.signOut()
        val intent = Intent(app, CreateDogActivity::class.java).putExtra("DOG_FLOW", DogFlow.onboardingNewDog)
        val screen = Robolectric.buildActivity(CreateDogActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.fedn_et_dog_name).setText("Rex")
        screen.findViewById<View>(R.id.fedg_btn_male).performClick()
        screen.onBirthdaySelected(1_500_000_000_000)
        val breed = DogBreed("beagle", 2, Localized("Beagle"))
        screen.supportFragmentManager.fragments.filterIsInstance<BreedSelectFragment>().single().onBreedSelected(breed, true)
        while (!screen.isFinishing) {
            until { screen.btnRight.isEnabled }
            screen.btnRight.performClick()
            until { screen.btnRight.isEnabled }
        }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        val uid = AuthManager.auth.currentUser!!.uid
        val dog = doc("dogs/" + doc("users/$uid").get("currentDogId")).toObject(Dog::class.java)!!
        assertEquals(listOf("Rex", DogGender.MALE.value, 1_500_000_000.0, "beagle", uid), listOf(dog.name, dog.gender, dog.dob, dog.breed?.documentId, dog.userId))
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

        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains(email) == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
