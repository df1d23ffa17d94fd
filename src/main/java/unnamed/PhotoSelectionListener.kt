package unnamed

import android.net.Uri

/** Host of the dog-photo step; gets the cropped photo, or null when it is removed. */
fun interface PhotoSelectionListener {
    fun onPhotoSelected(photoUri: Uri?)
}
