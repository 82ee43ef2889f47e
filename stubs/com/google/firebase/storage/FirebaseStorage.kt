// Stand-in for Firebase Storage: uploaded bytes held in memory per path; a download URL is a
// file: URI under the app's files dir holding those bytes.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File

class FirebaseStorage private constructor() {
    internal val blobs = HashMap<String, ByteArray>()

    val reference get() = StorageReference(this, "")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    fun child(pathString: String) = StorageReference(storage, "$path/${pathString.trim('/')}")

    // Reads the bytes of a content: or file: URI.
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        storage.blobs[path] = FirebaseInitProvider.appContext!!.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        Tasks.forResult(UploadTask.TaskSnapshot())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() {
            val bytes = storage.blobs[path] ?: return Tasks.forException(StorageException("Object does not exist at location: $path"))
            val file = File(FirebaseInitProvider.appContext!!.filesDir, "firebase-storage$path")
            file.parentFile!!.mkdirs()
            file.writeBytes(bytes)
            return Tasks.forResult(Uri.fromFile(file))
        }

    // Only the items directly under this folder.
    fun listAll(): Task<ListResult> =
        Tasks.forResult(ListResult(storage.blobs.keys.filter { it.substringBeforeLast('/') == path }.sorted().map { StorageReference(storage, it) }))
}

object UploadTask {
    class TaskSnapshot internal constructor()
}

class ListResult internal constructor(val items: List<StorageReference>)

class StorageException(message: String) : Exception(message)
