package unnamed

import android.app.Dialog
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.data.entity.Dog

suspend fun loadDogs(hostActivity: CurrentDogEditActivity) {
    // Without network only the error dialog is shown and nothing is loaded.
    if (!AsyncResultMapper.isNetworkAvailable()) {
        showNetworkErrorDialog(hostActivity)
    } else {
        val progressDialog: Dialog = createProgressDialog(hostActivity)
        progressDialog.show()

        // Both awaits finish while the progress dialog is showing. The dialog is then handed to
        // the callback.
        val dogs = hostActivity.editEvents.await()

        val dogSource = hostActivity.dogSource
        val dog = dogSource.await() as Dog

        val callback = CaptureLambda(7, hostActivity, progressDialog)

        DogDataManager.switchCurrentDogAfterRemoval(dogs, dog, callback)
    }
}
