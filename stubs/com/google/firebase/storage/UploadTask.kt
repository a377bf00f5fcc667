// Stand-in for Firebase Storage's UploadTask (firebase-storage, not served here): copies the file
// into the app's files dir (see StorageReference) on a background thread, and completes with a
// snapshot of the bytes copied and the object's metadata. It is a real play-services-tasks Task.
package com.google.firebase.storage

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.applicationContext
import java.io.FileNotFoundException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class UploadTask internal constructor(reference: StorageReference, file: Uri) : Task<UploadTask.TaskSnapshot>() {

    private val upload: Task<TaskSnapshot> = Tasks.call(uploads) {
        val target = reference.localFile
        target.parentFile?.mkdirs()
        // A failed read fails the task with the raw exception here, whereas Firebase Storage
        // reports upload failures as a StorageException.
        val input = Firebase.applicationContext.contentResolver.openInputStream(file)
            ?: throw FileNotFoundException("Cannot read $file")
        val bytes = input.use { source -> target.outputStream().use { source.copyTo(it) } }
        TaskSnapshot(bytes, StorageMetadata(reference))
    }

    class TaskSnapshot internal constructor(val bytesTransferred: Long, val metadata: StorageMetadata?)

    override fun isComplete() = upload.isComplete

    override fun isSuccessful() = upload.isSuccessful

    /**
     * Nothing here cancels the Tasks.call task, so in this stub this is always false, unlike
     * Firebase Storage, whose UploadTask can be cancelled with cancel().
     */
    override fun isCanceled() = upload.isCanceled

    override fun getResult(): TaskSnapshot = upload.result

    override fun <X : Throwable?> getResult(exceptionType: Class<X>): TaskSnapshot = upload.getResult(exceptionType)

    override fun getException(): Exception? = upload.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { upload.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { upload.addOnSuccessListener(executor, listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { upload.addOnSuccessListener(activity, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): UploadTask =
        apply { upload.addOnFailureListener(listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): UploadTask =
        apply { upload.addOnFailureListener(executor, listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): UploadTask =
        apply { upload.addOnFailureListener(activity, listener) }

    override fun addOnCanceledListener(listener: OnCanceledListener): UploadTask =
        apply { upload.addOnCanceledListener(listener) }

    private companion object {
        val uploads: Executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "firebase-storage-upload").apply { isDaemon = true }
        }
    }
}
