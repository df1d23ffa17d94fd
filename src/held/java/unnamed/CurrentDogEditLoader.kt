package unnamed

import android.net.Uri
import com.miralix.godog.activity.CurrentDogEditActivity

class CurrentDogEditLoader(
    val activity: CurrentDogEditActivity,
    val imageUri: Uri
) {

    suspend fun load() {
        val dialog = DialogHelper.createProgressDialog(activity)
        dialog.show()
        val future = DialogHolder()
        // The holder given to the upload carries the listener tied to this progress dialog.
        future.setDismissListener(DialogDismissListener(dialog, 0))
        val dogDataManager = DogDataManager
        val dog = activity.dogSource.loadCurrentDog()
        dogDataManager.uploadDogAvatar(future, dog, imageUri, false)
    }
}
