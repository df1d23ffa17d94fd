/*
 * Shows a progress dialog, then uploads the chosen picture as the current dog's avatar from a
 * coroutine bound to the activity.
 */
package unnamed

import android.net.Uri
import com.miralix.godog.activity.CurrentDogEditActivity

class DogPictureUploader(
    val activity: CurrentDogEditActivity,
    val imageUri: Uri
) {

    suspend fun load() {
        val dialog = DialogHelper.createProgressDialog(activity)
        dialog.show()
        // The holder goes to uploadDogAvatar and carries a dismiss listener built around the
        // progress dialog.
        val future = DialogHolder()
        future.setDismissListener(DialogDismissListener(dialog, 0))
        val dogDataManager = DogDataManager
        val dog = activity.dogSource.get()
        dogDataManager.uploadDogAvatar(future, dog, imageUri, false)
    }

    companion object {
        /** Uploads the picture the chooser returned as the edited dog's avatar; no picture, no upload. */
        fun upload(activity: CurrentDogEditActivity, result: Uri?) {
            val imageUri = result ?: return
            // The load runs in a coroutine, because load is a suspend function.
            Coroutines.launch(activity) { DogPictureUploader(activity, imageUri).load() }
        }
    }
}
