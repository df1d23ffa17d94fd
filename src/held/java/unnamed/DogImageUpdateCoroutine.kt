package unnamed

import android.net.Uri
import com.miralix.godog.data.entity.Dog

/**
 * Shows a progress dialog, waits for the current dog and passes it with [photoUri] to the
 * avatar upload.
 */
suspend fun uploadDogImage(fragment: WalkingRecommendationsFragment, photoUri: Uri) {
    val ctx = fragment.requireContext()
    val dialog = createProgressDialog(ctx)
    // Shown before waiting for the dog, so progress is visible during that wait.
    dialog.show()
    val cancelHolder = DialogHolder()
    AsyncResultMapper.o(cancelHolder, DialogDismissListener(dialog, 1))
    val dogDataManager = DogDataManager.instance
    val dogObject = fragment.scope.C() as Dog
    dogDataManager.uploadDogAvatar(cancelHolder, dogObject, photoUri, false)
}
