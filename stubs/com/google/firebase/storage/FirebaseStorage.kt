// Stand-in for Firebase Storage (firebase-storage, not served here). A bucket is a folder of the
// app's files dir, files/firebase-storage/<bucket>, and an object is a file at its path below it.
package com.google.firebase.storage

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap

class FirebaseStorage private constructor(internal val bucket: String) {

    /** The root of the bucket. */
    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        private val instances = ConcurrentHashMap<String, FirebaseStorage>()

        /** The storage of the bucket that url names, in the form gs://<bucket>. */
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage {
            val uri = Uri.parse(url)
            val bucket = uri.authority
            require(uri.scheme == "gs" && !bucket.isNullOrEmpty()) { "Please use a gs:// URL for your Firebase Storage bucket." }
            require(uri.path.isNullOrEmpty() || uri.path == "/") { "The storage Uri cannot contain a path element." }
            return instances.getOrPut(bucket) { FirebaseStorage(bucket) }
        }
    }
}
