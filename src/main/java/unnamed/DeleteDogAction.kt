/*
 * Deletes the edited dog when run as a coroutine step. Offline, it only shows a network error.
 * Online, it shows a progress dialog and reads the dog list and current dog from the activity. It
 * then passes both to DogDataManager.deleteDog, with a callback that receives the activity and the
 * dialog.
 */
package unnamed

import android.app.Dialog
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.data.entity.Dog
import kotlinx.coroutines.CoroutineScope

/** Deletes the dog being edited, once the user confirmed; [unused] is the decompiled continuation slot. */
class DeleteDogAction(private val hostActivity: CurrentDogEditActivity, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!AsyncResultMapper.isOnline()) {
            showNetworkErrorDialog(hostActivity)
        } else {
            // Nothing here closes this dialog; it goes to the callback below, so it lasts past
            // this call.
            val progressDialog: Dialog = createProgressDialog(hostActivity)
            progressDialog.show()

            @Suppress("UNCHECKED_CAST")
            val dogs = hostActivity.editEvents.get() as List<Dog>

            val dogSource = hostActivity.dogSource
            val dog = dogSource.get()

            val callback = CaptureLambda(7, hostActivity, progressDialog)

            DogDataManager.deleteDog(dogs, dog, callback)
        }
    }
}
