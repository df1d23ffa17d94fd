package unnamed

import android.net.Uri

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
    cancelHolder.setDismissListener(DialogDismissListener(dialog, 1))
    val dogDataManager = DogDataManager.instance
    val dogObject = fragment.scope.get()
    dogDataManager.uploadDogAvatar(cancelHolder, dogObject, photoUri, false)
}
