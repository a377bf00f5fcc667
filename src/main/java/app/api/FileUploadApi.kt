package app.api

import io.reactivex.Single
import java.io.File

/**
 * Stores a media file and emits a description of the stored object; an empty text means the
 * upload was cancelled.
 */
interface FileUploadApi {
    fun uploadFile(mediaFile: File): Single<String>
}
