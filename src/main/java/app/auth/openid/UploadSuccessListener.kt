/*
 * Formats a finished upload's snapshot into a multi-line summary of bytes sent, bucket, path, name
 * and storage reference, and emits it as the upload Single's result.
 */
package app.auth.openid

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import io.reactivex.SingleEmitter

internal class UploadSuccessListener(
    private val emitter: SingleEmitter<String>
) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot) {
        val transferred = "Bytes Transferred:\n" + taskSnapshot.bytesTransferred

        // If metadata is null, each such field reads as the text null, for example
        // "Bucket:\nnull".
        val bucket = "Bucket:\n" + taskSnapshot.metadata?.bucket

        val path = "Path:\n" + taskSnapshot.metadata?.path

        val fileName = "Name:\n" + taskSnapshot.metadata?.name

        val ref = "Storage Reference:\n" + taskSnapshot.metadata?.reference

        emitter.onSuccess("$transferred\n\n$bucket\n\n$path\n\n$fileName\n\n$ref")
    }
}
