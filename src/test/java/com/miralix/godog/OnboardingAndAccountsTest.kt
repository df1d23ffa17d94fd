/*
 * Robolectric tests that drive the onboarding screens, the first-dog wizard, the breed list,
 * picture cropping, sign-in and sign-up, the settings sign-out and delete actions, and password
 * reset by building each activity, filling and tapping its own views, and checking the intents it
 * starts, the results it returns and the Firestore documents it leaves. Firebase work finishes
 * asynchronously, so every test waits through the shared until helper, which idles the main looper
 * while polling a condition, and reads Firebase results through get. Most tests change the shared
 * FirebaseAuth session through AuthManager.auth, so each one signs out or signs in explicitly
 * before it opens a screen. Emails, breed ids, dog ids and the Storage object name carry
 * System.nanoTime(), so every run makes its own records instead of reusing earlier ones.
 */
package com.miralix.godog

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.miralix.godog.activity.ChooseBreedActivity
import com.miralix.godog.activity.ChoosePictureActivity
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.EnterDogGenderActivity
import com.miralix.godog.activity.IntroductionActivity
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.ResetPasswordActivity
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import com.miralix.godog.activity.WelcomeActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.localized.Localized
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.UCropView
import java.io.File
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import unnamed.AuthManager
import unnamed.BaseActivity
import unnamed.BreedSelectFragment
import unnamed.BreedSelectedScreen
import unnamed.ConfirmDialog
import unnamed.DogAgeFragment
import unnamed.DogDataManager
import unnamed.DogFlow
import unnamed.DogGender
import unnamed.EnterDogNameFragment
import unnamed.ErrorHolder
import unnamed.FirestoreRepository
import unnamed.Input
import unnamed.LocaleProvider
import unnamed.PreferenceHolder
import unnamed.ResetSuccess
import unnamed.SettingsFragment
import unnamed.SettingsItem
import unnamed.SharedUtils
import unnamed.SignInWithEmailFragment
import unnamed.SignUpFlow
import unnamed.StartActivityContract
import unnamed.ViewModelFactory2
import unnamed.userCleanupCoroutine

/** Onboarding, the first dog and the account screens, driven through their own views. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAndAccountsTest {

    /**
     * Application context used to build intents and to read string resources for comparison.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Idles the main looper until the task completes, so its listeners can run, then returns the
     * result; Task.getResult throws when the task failed, so a failed Firebase call fails the
     * test, and until fails it after 10 s.
     */
    private fun <T> get(task: Task<T>): T {
        until { task.isComplete }
        return task.result
    }

    /**
     * Reads one document by its slash path, such as "users/<uid>"; the snapshot still comes back
     * for a missing document, so callers test exists() or get null fields.
     */
    private fun doc(path: String) = get(FirebaseFirestore.getInstance().document(path).get())

    @Test
    fun theIntroductionsLastPageLeadsToWelcomeWhoseButtonsOpenTheWizardAndSignIn() {
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        // The pager gets its adapter after setup, so the taps wait until there are pages to move
        // through.
        until { intro.findViewById<ViewPager>(R.id.ai_view_pager).adapter != null }
        // Ten taps are more than the test needs to pass the last page, and the isFinishing guard
        // stops further taps once the last page has closed the screen.
        repeat(10) { if (!intro.isFinishing) intro.findViewById<View>(R.id.ai_btn_right).performClick() }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        assertTrue(LocaleProvider.introductionPassed)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val getStarted = welcome.findViewById<View>(R.id.aw_get_started_button)
        // The button gets its click listener after setup, so a tap before that would do nothing.
        until { getStarted.hasOnClickListeners() }
        getStarted.performClick()
        // nextStartedActivity removes the intent it returns, so the sign-in check that follows
        // reads only the intent started by the sign-in button.
        assertEquals(DogFlow.onboardingNewDog, shadowOf(welcome).nextStartedActivity.getSerializableExtra("DOG_FLOW"))
        welcome.findViewById<View>(R.id.aw_sign_in_button).performClick()
        assertEquals(SignUpFlow.onboarding, shadowOf(welcome).nextStartedActivity.getSerializableExtra("from"))
    }

    /** Runs the onboarding wizard signed out with [name], male, an age and a beagle; returns the stored current dog. */
    private fun wizard(name: String): Dog {
        // Starting signed out makes the wizard produce its own account; the currentUser!! read at
        // the end then proves that it did.
        AuthManager.auth.signOut()
        val intent = Intent(app, CreateDogActivity::class.java).putExtra("DOG_FLOW", DogFlow.onboardingNewDog)
        // setup() runs the activity through create, start, resume and visible, so the pager is
        // laid out and has a height.
        val screen = Robolectric.buildActivity(CreateDogActivity::class.java, intent).setup().get()
        // The pages show, and the name page shows no error until one is found.
        assertTrue(screen.viewPager.height > 0 && !screen.findViewById<View>(R.id.fedn_tv_error).isShown)
        screen.findViewById<EditText>(R.id.fedn_et_dog_name).setText(name)
        screen.findViewById<View>(R.id.fedg_btn_male).performClick()
        // The age page's picker: 2 years and 3 months, reported when the sheet closes.
        screen.findViewById<View>(R.id.feda_et_year).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the age page or its picker is missing or present more than once.
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<DogAgeFragment>().single().childFragmentManager.fragments.single() as DialogFragment
        picker.requireView().findViewById<NumberPicker>(R.id.dcd_year).value = 2
        picker.requireView().findViewById<NumberPicker>(R.id.dcd_month).value = 3
        // The picker reports its values only when it closes, and the idle delivers that report to
        // the page before the text is read.
        picker.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2" to "3", screen.findViewById<TextView>(R.id.feda_et_year).text.toString() to screen.findViewById<TextView>(R.id.feda_et_month).text.toString())
        val breed = DogBreed("beagle", 2, Localized("Beagle"))
        // The breed row opens the breed list, whose answer comes back to the page.
        val breedRow = screen.supportFragmentManager.fragments.filterIsInstance<BreedSelectFragment>().single().selectBreedView
        // Robolectric never lays this list out on its own, so it gets a fixed size; without that
        // findViewHolderForAdapterPosition returns null because no rows were bound.
        breedRow.measure(0, 0); breedRow.layout(0, 0, 1080, 1920)
        breedRow.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric does not launch the breed list, so the test takes the intent from the queue
        // and answers it with a breed under "KEY_RESULT", as that screen would.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ChooseBreedActivity::class.java.name, pick.intent.component?.className)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("KEY_RESULT", BreedSelectedScreen(breed)))
        // The row shows the pick.
        until {
            // The row rebinds only on layout, so each poll measures and lays the list out again
            // before reading its text.
            breedRow.measure(0, 0); breedRow.layout(0, 0, 1080, 1920)
            breedRow.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.fedb_breed)?.text?.toString() == "Beagle"
        }
        // The number of pages is not fixed here, so the loop keeps tapping until the screen
        // finishes; waiting for the button before and after each tap keeps any tap from landing
        // while a page transition has it disabled.
        while (!screen.isFinishing) {
            until { screen.btnRight.isEnabled }
            screen.btnRight.performClick()
            until { screen.btnRight.isEnabled }
        }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Two reads: the signed-in user's document gives currentDogId, and that id names the dog
        // document, which toObject maps onto Dog; the !! fails the test if either document is
        // missing.
        return doc("dogs/" + doc("users/${AuthManager.auth.currentUser!!.uid}").get("currentDogId")).toObject(Dog::class.java)!!
    }

    @Test
    fun theWizardSavesRexAsTheNewAnonymousUsersCurrentDogAndOpensMain() {
        val dog = wizard("Rex")
        val uid = AuthManager.auth.currentUser!!.uid
        // The expected birth date is the start-of-month value for 2 years and 3 months before now,
        // divided by 1000.0, so the dog stores dob as seconds in a Double.
        val dob = SharedUtils.startOfMonthMillis(Date(), 2, 3) / 1000.0
        // Comparing whole lists reports every mismatched field in one failure message.
        assertEquals(listOf("Rex", DogGender.MALE.value, dob, "beagle", uid), listOf(dog.name, dog.gender, dog.dob, dog.breed?.documentId, dog.userId))
    }

    @Test
    fun theNamePagesPhotoOutlivesATurnAndItsDeleteClearsIt() {
        val intent = Intent(app, CreateDogActivity::class.java).putExtra("DOG_FLOW", DogFlow.onboardingNewDog)
        // The controller is kept so the activity can be recreated; page() looks the fragment up
        // again each time because recreate replaces the fragment instance.
        val controller = Robolectric.buildActivity(CreateDogActivity::class.java, intent).setup()
        fun page() = controller.get().supportFragmentManager.fragments.filterIsInstance<EnterDogNameFragment>().single()
        page().ivDogAvatar.performClick()
        val pick = shadowOf(controller.get()).nextStartedActivityForResult
        // Only the Uri is compared, so the three bytes just make the file exist.
        val photo = Uri.fromFile(File(app.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        shadowOf(controller.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("KEY_RESULT", photo))
        // Recreate destroys and rebuilds the activity, so the photo must come back from saved
        // state for the next check to pass.
        controller.recreate()
        assertEquals(photo, page().dogImageUri)
        assertTrue(page().btnDeleteImage.isShown)
        page().btnDeleteImage.performClick()
        assertNull(page().dogImageUri)
    }

    @Test
    fun theGenderPageTurnedBeforeAnyChoiceReturnsNoGender() {
        // The gender screen reads its flow from "KEY_DOG_FLOW", not from the wizard's "DOG_FLOW".
        val intent = Intent(app, EnterDogGenderActivity::class.java).putExtra("KEY_DOG_FLOW", DogFlow.dogEditing)
        val controller = Robolectric.buildActivity(EnterDogGenderActivity::class.java, intent).setup()
        // Recreating before any choice is made checks that no gender is restored, so Done returns
        // DogGender.UNDEFINED under "RESULT_GENDER".
        controller.recreate()
        controller.get().onDonePressed()
        assertEquals(DogGender.UNDEFINED, shadowOf(controller.get()).resultIntent.getSerializableExtra("RESULT_GENDER"))
    }

    @Test
    fun anEmptyNameIsStoredAsTheDefaultName() {
        // An empty name runs the full wizard and must come back as the default_dog_name string,
        // with isCurrentNameDefault set.
        assertEquals(app.getString(R.string.default_dog_name) to true, wizard("").let { it.name to it.isCurrentNameDefault })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPictureIsCroppedSquareByUCropsScreenAndStoredAsTheDogsAvatar() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(ChoosePictureActivity::class.java).setup().get()
        val chooser = shadowOf(screen).nextStartedActivityForResult
        // The first started intent is a chooser that wraps the gallery request in EXTRA_INTENT.
        val gallery = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(1, Intent.ACTION_GET_CONTENT, "image/*"), listOf(chooser.requestCode, gallery.action, gallery.type))
        val picked = File(app.cacheDir, "picked.png")
        // A 64×48 picture: a square crop is limited by the shorter side, so the crop must come out
        // 48×48.
        picked.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // uCrop's own screen loads the picture, and its crop action writes the square crop.
        val crop = shadowOf(screen).nextStartedActivityForResult
        // Robolectric does not start uCrop by itself, so the test builds UCropActivity from the
        // queued crop intent.
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // Cropping before the image has loaded would have nothing to crop, so the test waits for
        // the crop view's drawable.
        until { (cropScreen.findViewById(com.yalantis.ucrop.R.id.ucrop) as UCropView).cropImageView.drawable != null }
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        until { cropScreen.isFinishing }
        // uCrop's result code and intent are fed back to the picture screen, which then sets its
        // own result.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        // The screen's result is parsed with the same contract callers use; !! fails if no Uri
        // came back.
        val cropped = StartActivityContract(ChoosePictureActivity::class.java).parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)!!
        assertEquals(48 to 48, BitmapFactory.decodeFile(cropped.path).let { it.width to it.height })
        // Saving a dog with that picture stores it as the dog's avatar.
        val dogId = ownerWithDogs("Rex").second.single()
        // saveDog returns an observable whose value is set once the save ends, which the next wait
        // relies on.
        val saved = DogDataManager.saveDog(DogDataManager.currentDogSource.value!!, cropped)
        until { saved.value != null }
        val avatar = doc("dogs/$dogId").get("avatarURL") as String
        // The test reads the stored avatarURL's path as a local file and expects its bytes to
        // equal the cropped file's bytes.
        assertEquals(File(cropped.path!!).readBytes().toList(), File(Uri.parse(avatar).path!!).readBytes().toList())
    }

    /**
     * Opens the breed list as the breed page does, with [current] as the dog's breed, searches
     * [query], picks the one match and taps Done; returns what the wizard receives.
     */
    private fun pickBreed(query: String, current: String? = null): BreedSelectedScreen? {
        // ViewModelFactory2 is used here as the result contract for the breed list: createIntent
        // opens it and parseResult reads its answer.
        val contract = ViewModelFactory2(ChooseBreedActivity::class.java)
        val open = contract.createIntent(app, Input(current, DogFlow.onboardingNewDog))
        val screen = Robolectric.buildActivity(ChooseBreedActivity::class.java, open).setup().get()
        // The list always holds the "None" row, so more than one row means the breeds have loaded.
        until { screen.itemAdapter.adapterItemCount > 1 }
        // "None" heads the list, and the dog's breed comes marked.
        assertEquals(DogBreed.NONE_BREAD_ID, screen.itemAdapter.adapterItems[0].dogBreed.documentId)
        // listOfNotNull gives an empty list when no current breed is passed, so then no row may
        // start selected.
        assertEquals(listOfNotNull(current), screen.selectExtension.selectedItems.map { it.dogBreed.documentId })
        // Clearing the mark leaves select(0) below as the only selection.
        screen.selectExtension.deselect()
        // Once the breeds are in, the list fades in over the loading layer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1f, screen.recyclerView.alpha)
        screen.searchView.setQuery(query, false)
        // The search must narrow the list to exactly one row before that row is picked.
        until { screen.itemAdapter.adapterItemCount == 1 }
        screen.selectExtension.select(0)
        screen.onOptionsItemSelected(RoboMenuItem(R.id.done))
        assertTrue(screen.isFinishing)
        // The result may be null, so callers unwrap it.
        return contract.parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun theBreedListLeadsWithNoneMarksTheDogsBreedAndReturnsTheSearchedOneOrNone() {
        // The tag gives these breeds unique ids and names, so each search matches only the row
        // made here.
        val tag = System.nanoTime()
        for ((id, name) in listOf("beagle$tag" to "Beagle $tag", "boxer$tag" to "Boxer $tag")) {
            get(FirebaseFirestore.getInstance().document("breeds/$id").set(DogBreed(id, 1, Localized(name))))
        }
        // The search text differs in case from the stored name "Beagle <tag>", and the boxer
        // passed as current must be the marked row.
        assertEquals("beagle$tag", pickBreed("beagle $tag", current = "boxer$tag")!!.dogBreed?.documentId)
        // Picking the row found by the other_breed text returns a result whose dogBreed is null.
        assertNull(pickBreed(app.getString(R.string.other_breed))!!.dogBreed)
    }

    /** A plain app screen to hold the settings tab. */
    class Host : BaseActivity()

    /**
     * commitNow attaches the fragment synchronously, so its views exist as soon as host returns.
     */
    private fun host(fragment: Fragment) = Robolectric.buildActivity(Host::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun newEmail() = "owner${System.nanoTime()}@example.com"

    /** Signs in a new email account with its user document; returns its id. */
    private fun signedInUser(avatarURL: String = ""): String {
        // Creating the account also signs it in; the user document is written separately, and the
        // wait lets DogDataManager.userSource pick it up before any screen reads it.
        val uid = get(AuthManager.auth.createUserWithEmailAndPassword(newEmail(), "secret12")).user!!.uid
        get(FirebaseFirestore.getInstance().document("users/$uid").set(User.newUser(uid, false, "Owner").also { it.avatarURL = avatarURL }))
        until { DogDataManager.userSource.value?.documentId == uid }
        return uid
    }

    /** Taps the dialog's positive button once its show listener has set the button's action. */
    private fun confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Signing in from settings: the email option swaps the container to SignInWithEmailFragment,
     * so the wait must come before the form is filled. Returns right after the tap, and callers
     * wait for the outcome.
     */
    private fun signIn(email: String, password: String): SignUpSignInActivity {
        val intent = Intent(app, SignUpSignInActivity::class.java).putExtra("from", SignUpFlow.settings)
        val screen = Robolectric.buildActivity(SignUpSignInActivity::class.java, intent).setup().get()
        screen.signInSignUpWithEmail.performClick()
        until { screen.supportFragmentManager.findFragmentById(R.id.container) is SignInWithEmailFragment }
        val form = screen.supportFragmentManager.findFragmentById(R.id.container) as SignInWithEmailFragment
        form.emailInputEditText.setText(email)
        form.passwordEditText.setText(password)
        screen.signIn.performClick()
        return screen
    }

    @Test
    fun signingInWithEmailCreatesTheMissingUserDocumentAndOpensMain() {
        val email = newEmail()
        // The account exists in Auth but has no user document, so the sign-in itself must create
        // it.
        val uid = get(AuthManager.auth.createUserWithEmailAndPassword(email, "secret12")).user!!.uid
        AuthManager.auth.signOut()
        val screen = signIn(email, "secret12")
        until { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(uid, AuthManager.auth.currentUser?.uid)
        assertTrue(doc("users/$uid").exists())
    }

    @Test
    fun aWrongPasswordShowsTheSignInErrorAndAShortOneTheLengthError() {
        val email = newEmail()
        get(AuthManager.auth.createUserWithEmailAndPassword(email, "secret12"))
        AuthManager.auth.signOut()
        val wrong = signIn(email, "wrong12")
        // A wrong password shows a ConfirmDialog, and the screen stays open.
        until { ShadowDialog.getLatestDialog() is ConfirmDialog }
        assertFalse(wrong.isFinishing)
        val short = signIn(email, "12345")
        val form = short.supportFragmentManager.findFragmentById(R.id.container) as SignInWithEmailFragment
        // A five-character password gets the length error at once, with no waiting, and nobody is
        // signed in.
        assertEquals(app.getString(R.string.error_min_password_length), form.passwordInputLayout.error)
        assertNull(AuthManager.auth.currentUser)
    }

    /** Submits the sign-up form with a new email and checks that it closes into MainActivity. */
    private fun signUpWithANewEmailOpensMain() {
        val screen = Robolectric.buildActivity(SignUpWithEmailActivity::class.java).setup().get()
        screen.emailInputEditText.setText(newEmail())
        screen.passwordInputEditText.setText("secret12")
        screen.findViewById<View>(R.id.asuwe_button).performClick()
        until { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun signingUpAsTheAnonymousOwnerKeepsTheAccountGivesItADogAndOpensMain() {
        // The guest needs a user document marked anonymous and loaded into userSource before the
        // sign-up form upgrades it.
        val uid = get(AuthManager.auth.signInAnonymously()).user!!.uid
        get(FirebaseFirestore.getInstance().document("users/$uid").set(User.newUser(uid, true, null)))
        until { DogDataManager.userSource.value?.documentId == uid }
        signUpWithANewEmailOpensMain()
        // The upgrade must keep the same uid while the account stops being anonymous.
        assertEquals(uid to false, AuthManager.auth.currentUser?.let { it.uid to it.isAnonymous })
        assertTrue(doc("dogs/" + doc("users/$uid").get("currentDogId")).exists())
    }

    @Test
    fun anAccountMadeAfterASignOutGetsItsOwnFirstDogAndOpensMain() {
        val first = signedInUser()
        get(FirebaseFirestore.getInstance().document("users/$first").set(User.newUser(first, false, "Owner").also { it.currentDogId = "dogOfTheFirst" }))
        AuthManager.auth.signOut()
        signUpWithANewEmailOpensMain()
        val uid = AuthManager.auth.currentUser!!.uid
        val dog = doc("dogs/" + doc("users/$uid").get("currentDogId"))
        // The new account's current dog must belong to the new uid.
        assertEquals(uid, dog.get("userId"))
    }

    @Test
    fun signingInToAnAccountStillStoredAsAGuestKeepsOneUserDocument() {
        val email = newEmail()
        val uid = get(AuthManager.auth.createUserWithEmailAndPassword(email, "secret12")).user!!.uid
        get(FirebaseFirestore.getInstance().document("users/$uid").set(User.newUser(uid, true, null)))
        AuthManager.auth.signOut()
        val users = get(FirebaseFirestore.getInstance().collection("users").get()).documents.size
        until { signIn(email, "secret12").isFinishing }
        assertEquals(false, doc("users/$uid").get("anonymous"))
        // The document count over the whole users collection is unchanged, so the sign-in added no
        // document.
        assertEquals(users, get(FirebaseFirestore.getInstance().collection("users").get()).documents.size)
    }

    @Test
    fun aGuestsSignUpChoiceTurnsToTheSignInForm() {
        get(AuthManager.auth.signInAnonymously())
        // The "signUpFromAnonymousAccount" extra marks a guest; its sign-up choice must show the
        // sign-in form and leave the screen open.
        val intent = Intent(app, SignUpSignInActivity::class.java).putExtra("signUpFromAnonymousAccount", true).putExtra("from", SignUpFlow.settings)
        val screen = Robolectric.buildActivity(SignUpSignInActivity::class.java, intent).setup().get()
        screen.signUpButton.performClick()
        until { screen.supportFragmentManager.findFragmentById(R.id.container) is SignInWithEmailFragment }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun continueWithFacebookOpensTheFacebookLoginScreen() {
        AuthManager.auth.signOut()
        val intent = Intent(app, SignUpSignInActivity::class.java).putExtra("from", SignUpFlow.onboarding)
        val screen = Robolectric.buildActivity(SignUpSignInActivity::class.java, intent).setup().get()
        screen.continueWithFacebookButton.performClick()
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the first intent found is kept rather
        // than overwritten by a later null.
        until { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals("com.facebook.FacebookActivity", next!!.component?.className)
        assertFalse(screen.isFinishing)
        // Opening the login screen signs no one in.
        assertNull(AuthManager.auth.currentUser)
    }

    @Test
    fun upgradingAGuestWithAnEmailInUseShowsTheErrorAndKeepsTheGuest() {
        val taken = newEmail()
        get(AuthManager.auth.createUserWithEmailAndPassword(taken, "secret12"))
        AuthManager.auth.signOut()
        val guest = get(AuthManager.auth.signInAnonymously()).user!!.uid
        val screen = Robolectric.buildActivity(SignUpWithEmailActivity::class.java).setup().get()
        screen.emailInputEditText.setText(taken)
        screen.passwordInputEditText.setText("secret12")
        screen.findViewById<View>(R.id.asuwe_button).performClick()
        // An email already in use shows a ConfirmDialog; the same guest stays signed in and still
        // anonymous.
        until { ShadowDialog.getLatestDialog() is ConfirmDialog }
        assertEquals(guest to true, AuthManager.auth.currentUser?.let { it.uid to it.isAnonymous })
    }

    @Test
    fun signingOutAfterConfirmingEndsTheSessionAndOpensSignIn() {
        signedInUser()
        // commit() writes the marker at once; sign-out must clear it from the preferences.
        PreferenceHolder.preferences.edit().putBoolean("probe", true).commit()
        val settings = SettingsFragment()
        val screen = host(settings)
        settings.signOutView.performClick()
        confirm()
        until { AuthManager.auth.currentUser == null }
        assertFalse(PreferenceHolder.preferences.contains("probe"))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SignUpSignInActivity::class.java.name, next.component?.className)
        // A signed-out user goes to the sign-in screen without the guest extra.
        assertFalse(next.getBooleanExtra("signUpFromAnonymousAccount", false))
    }

    @Test
    fun anAnonymousUserIsSentToSignUpInstead() {
        get(AuthManager.auth.signInAnonymously())
        val settings = SettingsFragment()
        val screen = host(settings)
        // A guest's sign-out tap asks for no confirmation; it opens sign-up with the guest extra
        // and keeps the anonymous session.
        settings.signOutView.performClick()
        assertTrue(shadowOf(screen).nextStartedActivity.getBooleanExtra("signUpFromAnonymousAccount", false))
        assertTrue(AuthManager.auth.currentUser!!.isAnonymous)
    }

    @Test
    fun deletingAllDataRemovesTheDogsTheirRemindersTheAvatarAndTheUserThenSignsOut() {
        // A real Storage object is made for the avatar, so deleting all data has a file to remove.
        val avatar = FirebaseStorage.getInstance().reference.child("avatar${System.nanoTime()}")
        get(avatar.putBytes(byteArrayOf(1)))
        val uid = signedInUser(get(avatar.downloadUrl).toString())
        val dogs = listOf("a", "b").map { "dog$it${System.nanoTime()}" }
        // Each dog gets a reminder in a subcollection, so the delete must clear nested documents
        // as well.
        for (id in dogs) {
            get(FirebaseFirestore.getInstance().document("dogs/$id").set(Dog(documentId = id, name = "Rex", userId = uid)))
            get(FirebaseFirestore.getInstance().document("dogs/$id/reminders/vet").set(mapOf("note" to "vet")))
        }
        until { DogDataManager.dogsSource.value?.size == 2 }
        val settings = SettingsFragment()
        host(settings)
        // handleSettingsItem is called inside the fragment's scope through with(settings).
        with(settings) { SettingsItem.DeleteDogs.handleSettingsItem() }
        confirm()
        until { AuthManager.auth.currentUser == null }
        // Signed out, the app goes where a sign-out goes, closing the screens that showed the data.
        var next: Intent? = null
        // The next screen is started from the application context, so it is taken from the
        // application's queue, keeping the first intent found.
        until { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals(SignUpSignInActivity::class.java.name, next!!.component?.className)
        // Five paths: the user document and, for each dog, the dog document and its reminder; none
        // may remain.
        val left = listOf("users/$uid") + dogs.flatMap { listOf("dogs/$it", "dogs/$it/reminders/vet") }
        assertEquals(emptyList<String>(), left.filter { doc(it).exists() })
        assertFalse(avatar.downloadUrl.isSuccessful)
    }

    @Test
    fun aDogWhoseDeletionFailsKeepsTheAccountSignedIn() {
        val uid = signedInUser()
        val id = "dog${System.nanoTime()}"
        // The dog names an avatar that Storage does not hold, so deleting it fails.
        get(FirebaseFirestore.getInstance().document("dogs/$id").set(Dog(documentId = id, name = "Rex", userId = uid).also { it.avatarURL = "gone" }))
        until { DogDataManager.dogsSource.value?.size == 1 }
        val errors = ErrorHolder()
        // The cleanup runs in runBlocking on its own thread, so this thread can keep idling the
        // main looper for the Firebase callbacks while it works.
        val cleanup = kotlin.concurrent.thread { kotlinx.coroutines.runBlocking { userCleanupCoroutine(ResetSuccess(DogDataManager.dogsSource.value!!), errors)() } }
        until { !cleanup.isAlive }
        // The failure leaves a message in ErrorHolder and keeps the user document and the session.
        assertTrue(errors.message != null && doc("users/$uid").exists() && AuthManager.auth.currentUser != null)
    }

    @Test
    fun aResetForABlankOrUnknownEmailSaysWhyAndTheScreenStays() {
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        screen.button.performClick()
        // A blank field gets the enter_valid_email error with no network call.
        assertEquals(app.getString(R.string.enter_valid_email), screen.emailInputLayout.error)
        // Keeps the first word of each "Analytics" log line, which is the event name; the blank
        // tap must log all three events.
        val events = ShadowLog.getLogsForTag("Analytics").map { it.msg.substringBefore(' ') }
        assertTrue(events.containsAll(listOf("forgotPasswordEnterPressedEmptyField", "forgotPasswordEnterPressedInvalidField", "forgotPasswordEnterPressed")))
        // Typing clears the message; an address with no account gets the error dialog.
        screen.emailInputEditText.setText("nobody${System.nanoTime()}@example.com")
        // Typing an address clears the error at once.
        assertNull(screen.emailInputLayout.error)
        screen.button.performClick()
        // An address with no account gets a dialog whose message is the generic error string, and
        // the screen stays open.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.error) }
        assertFalse(screen.isFinishing)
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

        // The success dialog's message has to contain the email that was entered.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains(email) == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
