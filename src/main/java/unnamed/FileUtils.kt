/*
 * Copies and deletes file trees: copying recurses through directories and refuses to overwrite an
 * existing target, while deleting walks bottom-up so children go before their parent directory.
 */
package unnamed

import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

object FileUtils {

    fun copyRecursively(src: File, dst: File) {
        if (!src.exists()) {
            throw NoSuchFileException(src, null, "The source file doesn't exist.")
        }
        if (dst.exists()) {
            throw FileAlreadyExistsException(src, dst, "The destination file already exists.")
        }
        if (src.isDirectory) {
            // The target was checked absent above, so false here means creation failed.
            if (!dst.mkdirs()) {
                throw FileSystemException(src, dst, "Failed to create target directory.")
            }
            src.listFiles()?.forEach { child ->
                copyRecursively(child, File(dst, child.name))
            }
        } else {
            dst.parentFile?.mkdirs()
            src.inputStream().use { input ->
                dst.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    }
    fun deleteRecursively(src: File): Boolean {
        var res = true
        for (file in src.walkBottomUp()) {
            // A file already gone counts as success; only a failed delete of an existing file sets
            // false, and the walk carries on.
            if (!(file.delete() || !file.exists())) {
                res = false
            }
        }
        return res
    }
}
