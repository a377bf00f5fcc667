/*
 * Uploads a local file to Firebase Storage as a child of the given reference and turns the upload
 * task's callbacks into a Single. Success emits a text summary, cancellation emits an empty
 * string, and failure ends the Single with an error.
 */
package app.auth.openid

import android.net.Uri
import app.api.FileUploadApi
import com.google.firebase.storage.StorageReference
import io.reactivex.Single
import java.io.File

internal class FirebaseMediaUploader(
    private val storageReference: StorageReference) : FileUploadApi {

    override fun uploadFile(mediaFile: File): Single<String> {
        return Single.create({ emitter ->
            val uploadUri = Uri.fromFile(mediaFile)

            // The child is named after the file URI's last segment, so files with the same name
            // share one storage path.
            val ref = storageReference.child(uploadUri.lastPathSegment!!)

            ref.putFile(uploadUri)
                .addOnSuccessListener(UploadSuccessListener(emitter))
                .addOnCanceledListener(UploadCompleteListener(emitter))
                .addOnFailureListener(UploadFailureListener(emitter))

        })
    }
}
