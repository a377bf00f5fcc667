// Stand-in for Firebase Storage's StorageMetadata (firebase-storage, not served here): where an
// uploaded object is.
package com.google.firebase.storage

class StorageMetadata internal constructor(val reference: StorageReference?) {
    val bucket: String? get() = reference?.storage?.bucket

    val path: String get() = reference?.path ?: ""

    val name: String? get() = reference?.path?.substringAfterLast('/')
}
