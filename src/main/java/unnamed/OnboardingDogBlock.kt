package unnamed

import android.app.Dialog
import android.content.Intent
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.updateWithUser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the onboarding dog. Onboarding starts signed out, so an anonymous account is made first
 * to own the dog; the dog then becomes that user's current dog. Afterwards: a tap that led to the
 * paywall shows it, a tap on the last page opens the main screen, and any other tap (the pager
 * already moved on) changes nothing. [extra] is unused (always null).
 */
class OnboardingDogBlock(
    private val progress: Dialog?,
    private val activity: CreateDogActivity,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    // Taken when the tap happens, before the pager moves on.
    private val nextPage = activity.subscriptionState.value.getOrNull(activity.viewPager.currentItem + 1)

    override suspend fun invoke(scope: CoroutineScope) {
        val error = signInIfNeeded() ?: saveDog()
        progress?.dismiss()
        activity.btnRight.isEnabled = true
        if (error != null) {
            DialogHelper.showErrorWithDefaults(activity, error)
            return
        }
        activity.nextButtonState.value = true
        if (nextPage == TabItem.Payment) {
            activity.viewPager.currentItem = activity.subscriptionState.value.indexOf(TabItem.Payment)
        } else if (nextPage == null) {
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
    }

    /** Makes and stores an anonymous user when nobody is signed in; returns an error or null. */
    private suspend fun signInIfNeeded(): String? {
        if (AuthManager.auth.currentUser != null) return null
        val signIn = AuthManager.signInAnonymously()
        if (signIn is ErrorEvent) return signIn.errorMessage ?: ""
        val info = (signIn as ResetSuccess).data as UserInfoView
        val user = User.newUser(info.userId, true, info.name)
        val saved = CompletableDeferred<String?>()
        FirestoreRepository.save(User::class.java, user) { saved.complete(it?.exception?.localizedMessage) }
        activity.user = user
        return saved.await()
    }

    /** Saves the dog with its owner and makes it current; returns an error or null. */
    private suspend fun saveDog(): String? {
        activity.user?.let { activity.dog.updateWithUser(it) }
        val result = CompletableDeferred<ResetResult?>()
        DogDataManager.saveDog(activity.dog, activity.photoUri).observeOnce { result.complete(it) }
        return (result.await() as? ErrorEvent)?.let { it.errorMessage ?: "" }
    }
}
