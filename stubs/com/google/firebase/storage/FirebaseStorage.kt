// Stands for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served
// here: files are kept under <files dir>/firebase_storage/<path>, and a download URL is the file's
// file:// URI (Glide and the app's image views load it as they would an https URL).
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.stubContext
import java.io.File

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    /** Takes a download URL this stand-in gave out. */
    fun getReferenceFromUrl(fullUrl: String): StorageReference =
        StorageReference(Uri.parse(fullUrl).path!!.substringAfter(root().path).trim('/'))

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance

        internal fun root() = File(stubContext().filesDir, "firebase_storage")
    }
}

class StorageReference internal constructor(val path: String) {
    private val file get() = File(FirebaseStorage.root(), path)

    fun child(pathString: String) = StorageReference("$path/${pathString.trim('/')}".trim('/'))

    /** The real call returns an UploadTask, a Task of this snapshot; the app only uses it as a Task. */
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        putBytes(stubContext().contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    } catch (e: Exception) {
        Tasks.forException(StorageException(e.toString()))
    }

    fun putBytes(bytes: ByteArray): Task<UploadTask.TaskSnapshot> {
        file.parentFile!!.mkdirs()
        file.writeBytes(bytes)
        return Tasks.forResult(UploadTask.TaskSnapshot(this, bytes.size.toLong()))
    }

    val downloadUrl: Task<Uri>
        get() = if (file.exists()) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(notFound())

    fun delete(): Task<Void> = if (file.delete()) Tasks.forResult(null) else Tasks.forException(notFound())

    private fun notFound() = StorageException("Object does not exist at location: $path")
}

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference, val bytesTransferred: Long)
}

class StorageException internal constructor(message: String) : com.google.firebase.FirebaseException(message)
