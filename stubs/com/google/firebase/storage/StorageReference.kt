// Stand-in for Firebase Storage's StorageReference (firebase-storage, not served here): a path in a
// bucket; putFile copies the file to that path under the app's files dir.
package com.google.firebase.storage

import android.net.Uri
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.applicationContext
import java.io.File

class StorageReference internal constructor(internal val storage: FirebaseStorage, internal val path: String) {

    /** The reference at pathString below this one; extra slashes are dropped. */
    fun child(pathString: String): StorageReference {
        val segments = (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }
        return StorageReference(storage, segments.joinToString("/"))
    }

    /** Uploads the file at uri (file: or content:) to this path. */
    fun putFile(uri: Uri): UploadTask = UploadTask(this, uri)

    /** Where this object is kept: files/firebase-storage/<bucket>/<path>. */
    internal val localFile: File
        get() = File(File(Firebase.applicationContext.filesDir, "firebase-storage/${storage.bucket}"), path)

    override fun toString() = "gs://${storage.bucket}/$path"
}
