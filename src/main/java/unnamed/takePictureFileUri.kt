package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Where a camera app writes the photo it takes: one fixed file in filesDir, shared through the
 * app's FileProvider, so each shot replaces the last.
 */
val Context.takePictureFileUri: Uri
    get() = FileProvider.getUriForFile(
        this, "$packageName.fileprovider", File(filesDir, "takenPicture.jpg")
    )
