package com.miralix.godog.data

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import com.miralix.godog.await
import com.miralix.godog.ownerWithDogs
import com.miralix.godog.until
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.localized.Localized
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthManager
import unnamed.DogDataManager
import unnamed.ErrorEvent
import unnamed.FirestoreRepository
import unnamed.ResetSuccess
import unnamed.awaitValue
import unnamed.deleteDog
import unnamed.loadCollectionByQuery

/** Accounts and dogs through AuthManager, FirestoreRepository and DogDataManager. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Test
    fun aUserSignsUpThenSignsInAgainAndAWrongPasswordIsRefused() {
        val email = "owner${System.nanoTime()}@example.com"
        val account = await { Tasks.await(AuthManager.auth.createUserWithEmailAndPassword(email, "secret12")) }.user!!
        assertTrue(await { AuthManager.registerUser(User(), account) } is ResetSuccess)
        await { AuthManager.signOut() }
        assertEquals(null, AuthManager.getCurrentUserId())

        assertTrue(await { AuthManager.signInWithEmail(email, "wrong-one") } is ErrorEvent)
        assertTrue(await { AuthManager.signInWithEmail(email, "secret12") } is ResetSuccess)
        assertEquals(account.uid, AuthManager.getCurrentUserId())
    }

    @Test
    fun aSavedDogIsReadBackInItsOwnersListAndDeletingTheLastOneLeavesNoCurrentDog() {
        val (uid, ids) = ownerWithDogs("Max")
        val dog = Dog(documentId = ids[0], name = "Rex", gender = 1, dob = 1.6e9,
            userId = uid, breed = DogBreed("beagle", 2L, Localized("Beagle")))
        FirestoreRepository.save(Dog::class.java, dog) {}
        val dogDoc = FirestoreRepository.getFirestore().collection("dogs").document(dog.documentId)
        await { Tasks.await(dogDoc.collection("reminders").document("r1").set(mapOf("title" to "Vet"))) }

        val listed = await {
            FirestoreRepository.loadCollectionByQuery(Dog::class.java) { it.whereEqualTo("userId", uid) }.awaitValue()
        }
        val back = ((listed as ResetSuccess).data as List<*>).filterIsInstance<Dog>().single()
        assertEquals(listOf("Rex", 1, 1.6e9, "beagle"), listOf(back.name, back.gender, back.dob, back.breed?.documentId))

        val deleted = CompletableDeferred<String?>()
        DogDataManager.deleteDog(listOf(back), back) { deleted.complete(it) }
        assertEquals(null, await { deleted.await() })
        assertFalse(await { Tasks.await(dogDoc.get()) }.exists())
        assertTrue(await { Tasks.await(dogDoc.collection("reminders").get()) }.documents.isEmpty())
        assertEquals("", await { Tasks.await(FirestoreRepository.getFirestore().document("users/$uid").get()) }.get("currentDogId"))
        // The app's current dog follows the store: none is left.
        until { DogDataManager.currentDogSource.value == null }
    }
}
