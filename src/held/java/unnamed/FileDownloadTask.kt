/*
 * Downloads the URL in uriStr into destFile on an AsyncTask worker thread. Back on the main
 * thread, it calls onSuccess.onDownloaded with the file only when the download counted as
 * complete. doInBackground delegates to download, whose Boolean result reaches onPostExecute. Each
 * of the three entry points first asks CrashGuard.isCrashing and returns early, and hands any
 * Throwable to CrashGuard.handle, yielding null.
 */
package unnamed

import android.os.AsyncTask

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class FileDownloadTask(private val uriStr: String, private val destFile: File, private val onSuccess: DownloadCallback) : AsyncTask<String, Void, Boolean>() {
    fun download(vararg args: String): Boolean? {
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        return try {
            try {
                val url = URL(uriStr)
                val httpCon = url.openConnection()
                val contentLength = httpCon.contentLengthLong
                val dis = DataInputStream(httpCon.getInputStream())
                // If opening the output fails, the already opened input stream is closed before
                // rethrowing.
                val fos = try {
                    DataOutputStream(FileOutputStream(destFile))
                } catch (e: Exception) {
                    dis.close()
                    throw e
                }
                val copied = try {
                    dis.copyTo(fos)
                } finally {
                    dis.close()
                    fos.flush()
                    fos.close()
                }
                // An unknown content length reads as negative and counts as success; with a header
                // of 1000 bytes, copying only 800 gives false.
                contentLength < 0 || copied >= contentLength
            } catch (ex: Exception) {
                false
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
            null
        }
    }

    override fun doInBackground(vararg args: String): Boolean? {
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        return try {
            download(*args)
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
            null
        }
    }

    override fun onPostExecute(success: Boolean?) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            if (success!!) {
                onSuccess.onDownloaded(destFile)
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }
}
