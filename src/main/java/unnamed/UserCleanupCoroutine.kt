package unnamed

import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

// Deletes all loaded dogs, then the user's avatar and user document, and signs out.
// The first failure message ends up in errorHolder.
fun userCleanupCoroutine(result: LoadResult, errorHolder: ErrorHolder): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val dogs = (result as SuccessResult).data as List<Dog>
    val latch = CountDownLatch(dogs.size)
    for (dog in dogs) {
        // One latch count per dog, so with no dogs the wait below returns at once.
        DogDataManager.deleteDog(dogs, dog, DogDeletionCallback(23, errorHolder, latch))
    }
    if (errorHolder.message == null) {
        try {
            // Waits at most 30 seconds for the dog deletions to report back.
            if (!latch.await(30L, TimeUnit.SECONDS)) {
                errorHolder.message = "Dog deletions did not finish in time"
            }
            // The user is read after the wait. With no current user, or when a dog deletion failed
            // or did not finish, nothing is deleted and sign-out is skipped.
            val user = DogDataManager.userSource().currentValue() as User?
            if (user != null && errorHolder.message == null) {
                DogDataManager.cleanUp()
                if (!user.avatarURL.isBlank()) {
                    // If this throws, the user document stays and sign-out is skipped.
                    FirebaseHelper.deleteFile(user.avatarURL).await()
                }
                FirebaseHelper.delete(User::class.java, user).await()
                AccountServices.auth.signOut()
            }
        } catch (e: Exception) {
            ErrorLogger.report()
            errorHolder.message = e.message
        }
    }
}
