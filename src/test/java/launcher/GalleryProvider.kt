package launcher

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import java.io.File

/**
 * The phone's gallery app, as far as the start command needs it: its content provider serves the
 * pictures it hands to other apps (picture:), read-only, under its own authority.
 */
class GalleryProvider : ContentProvider() {

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }

    override fun getType(uri: Uri) = "image/" + file(uri).extension.replace("jpg", "jpeg")

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    private fun file(uri: Uri) = shared[uri.lastPathSegment!!.toInt()]

    companion object {
        private const val AUTHORITY = "com.example.gallery"
        private val shared = ArrayList<File>()

        /** The gallery's address for [file], its provider registered on first use. */
        fun share(file: File): Uri {
            if (shared.isEmpty()) Robolectric.setupContentProvider(GalleryProvider::class.java, AUTHORITY)
            shared.add(file.absoluteFile)
            return Uri.parse("content://$AUTHORITY/images/${shared.lastIndex}")
        }
    }
}
