/*
 * Drives MainActivity's Dog tab under Robolectric against the Firestore instance that
 * FirestoreRepository hands out, and reads documents back to check what the screens stored. Each
 * test sets up an owner and dogs with ownerWithDogs, then opens the tab with dogTab and clicks its
 * views. It also plays the system's part: it builds each activity the tab starts from the recorded
 * intent, and hands results back with receiveResult. After a click, the stored document and the
 * visible name are checked together inside until rather than asserted once, so a test does not
 * depend on when the store write and the screen update land.
 */
package com.miralix.godog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.miralix.godog.activity.ChoosePictureActivity
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.EnterDogNameActivity
import com.miralix.godog.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BottomTab
import unnamed.DogFieldItem
import unnamed.DogFieldType
import unnamed.DogFlow
import unnamed.FirestoreRepository
import unnamed.WalkingRecommendationsFragment
import unnamed.WalkingWidgetFragment
import java.io.File

/** The Dog tab as MainActivity hosts it: adding, switching, editing and deleting dogs, the advice sheet. */
@RunWith(RobolectricTestRunner::class)
class DogTabTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val store get() = FirestoreRepository.getFirestore()

    /**
     * Reads one document by path with the blocking Tasks.await, inside await, as every store read
     * in these tests is done.
     */
    private fun doc(path: String) = await { Tasks.await(store.document(path).get()) }

    /**
     * Each call builds a new MainActivity through Robolectric's full setup (create, start, resume,
     * visible), then switches it to BottomTab.DOG, so every test starts from its own screen.
     */
    private fun dogTab(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { it.selectTab(BottomTab.DOG) }

    private fun MainActivity.name() = findViewById<TextView>(R.id.fdp_name)

    /** The next screen the activity started for [type], past the ones the main screen opens by itself. */
    private fun Activity.started(type: Class<*>): Intent =
        generateSequence { shadowOf(this).nextStartedActivity }.first { it.component?.className == type.name }

    /** Clicks the tab's edit button and opens the edit screen it starts. */
    private fun MainActivity.openEdit(): CurrentDogEditActivity {
        // The edit button only records an intent on the shadow; the edit screen is then built from
        // that intent so it gets the same extras the tab sent.
        findViewById<View>(R.id.fdp_edit_button).performClick()
        val edit = Robolectric.buildActivity(CurrentDogEditActivity::class.java, started(CurrentDogEditActivity::class.java)).setup().get()
        // The edit screen's field list has to hold items first, because both tests then pick rows
        // or the delete container from it.
        until { edit.itemsHolder.adapterItemCount > 0 }
        return edit
    }

    @Test
    fun theTabAddsADogSwitchesBetweenDogsAndEditsTheCurrentName() {
        // The tests rely on dogs[0] being Rex and dogs[1] being Max: the tab first shows dogs[0],
        // and the next-dog button moves to dogs[1].
        val (uid, dogs) = ownerWithDogs("Rex", "Max")
        val main = dogTab()
        main.findViewById<View>(R.id.fdp_add_button).performClick()
        // Only the intent is checked: the add button must start CreateDogActivity with
        // DogFlow.profileNewDog under DOG_FLOW; the creation screen itself is never built.
        assertEquals(DogFlow.profileNewDog, main.started(CreateDogActivity::class.java).getSerializableExtra("DOG_FLOW"))

        until { main.findViewById<View>(R.id.fdp_button_next_dog).isShown }
        main.findViewById<View>(R.id.fdp_button_next_dog).performClick()
        // Switching is checked on both sides, the owner's currentDogId in users/uid and the name
        // on the tab, first moving to Max, then back to Rex.
        until { doc("users/$uid").get("currentDogId") == dogs[1] && main.name().text.toString() == "Max" }
        main.findViewById<View>(R.id.fdp_button_previous_dog).performClick()
        until { doc("users/$uid").get("currentDogId") == dogs[0] && main.name().text.toString() == "Rex" }

        val edit = main.openEdit()
        // The NAME row is clicked through handleItemClick inside await; the edit screen then asks
        // EnterDogNameActivity for a result.
        await { edit.handleItemClick(edit.itemsHolder.adapterItems.first { (it as DogFieldItem).itemType == DogFieldType.NAME }) }
        val ask = shadowOf(edit).nextStartedActivityForResult
        val name = Robolectric.buildActivity(EnterDogNameActivity::class.java, ask.intent).setup().get()
        name.findViewById<EditText>(R.id.fedn_et_dog_name).setText("Bella")
        name.onDonePressed()
        // The name screen's own resultCode and resultIntent are handed back to the edit screen
        // against the original request, as the system would on return.
        shadowOf(edit).receiveResult(ask.intent, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        // The rename has to reach both dogs/<first id> and the tab's name view while the edit
        // screen is still open over the tab.
        until { doc("dogs/${dogs[0]}").get("name") == "Bella" && main.name().text.toString() == "Bella" }
    }

    @Test
    fun deletingADogLeavesTheOtherCurrentTheLastIsNotOfferedAndTheTabFollowsTheStore() {
        val (uid, dogs) = ownerWithDogs("Bella", "Rex")
        // A reminder stored under the first dog makes the delete also responsible for the dog's
        // reminders subcollection, which is checked below.
        await { Tasks.await(store.document("dogs/${dogs[0]}/reminders/r1").set(mapOf("note" to "Rabies"))) }
        val main = dogTab()
        until { main.name().text.toString() == "Bella" }
        val edit = main.openEdit()
        edit.findViewById<View>(R.id.acde_delte_item_container).performClick()
        // Running the main looper lets the confirmation dialog show before its positive button is
        // looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With Bella deleted, the remaining dog Rex must become currentDogId and be the name on
        // the tab.
        until { doc("users/$uid").get("currentDogId") == dogs[1] && main.name().text.toString() == "Rex" }
        assertFalse(doc("dogs/${dogs[0]}").exists())
        assertFalse(doc("dogs/${dogs[0]}/reminders/r1").exists())
        // Rex is now the only dog: the edit screen shows him and offers no deletion.
        until { !edit.findViewById<View>(R.id.acde_delte_item_container).isShown }

        // The last dog removed elsewhere (another device, delete all): the tab shows nobody.
        await { Tasks.await(store.document("dogs/${dogs[1]}").delete()) }
        // After the store delete of the last dog the name view is no longer shown, with no screen
        // action by the test.
        until { !main.name().isShown }
    }

    @Test
    fun theAdviceOpensTheRecommendationsWhosePictureBecomesTheDogsAvatar() {
        val dogId = ownerWithDogs("Rocky").second.single()
        val main = dogTab()
        // The advice view may not exist yet, hence the null-safe check before it is clicked.
        until { main.findViewById<View>(R.id.adviceView)?.isShown == true }
        main.findViewById<View>(R.id.adviceView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<WalkingWidgetFragment>().single()
        // The recommendations fragment lives among WalkingWidgetFragment's child fragments, so it
        // is looked up two levels down; single() fails if there is not exactly one of it.
        val sheet = tab.childFragmentManager.fragments.filterIsInstance<WalkingRecommendationsFragment>().single()
        until { sheet.bind.editButton.isEnabled }
        sheet.bind.editButton.performClick()
        // Skips any other screens the main activity started for a result until the
        // ChoosePictureActivity request.
        val pick = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == ChoosePictureActivity::class.java.name }
        val file = File(app.filesDir, "croppedImage.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        val cropped = Uri.fromFile(file)
        // The cropped picture comes back as a file Uri under KEY_RESULT, the key finishWithResult
        // writes, with bytes 4, 5, 6 so the stored copy can be recognised.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("KEY_RESULT", cropped))
        until { (doc("dogs/$dogId").get("avatarURL") as String?).orEmpty().isNotEmpty() }
        val avatar = doc("dogs/$dogId").get("avatarURL") as String
        // The stored avatarURL is parsed as a Uri whose path is read directly, so it has to name a
        // local file holding exactly the three bytes written above.
        assertEquals(listOf<Byte>(4, 5, 6), File(Uri.parse(avatar).path!!).readBytes().toList())
    }
}
