/*
 * Uploads a file through FileUploadApi and reduces the reply to a unit result. A blank reply
 * string fails through BlankStringFilter, and any error from the upload becomes a failure through
 * ErrorWrapper.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.FileRepository
import app.api.FileUploadApi
import io.reactivex.Single
import java.io.File

class MediaUploadRepository(
    private val fileStorageService: FileUploadApi
) : FileRepository {

    override fun uploadFile(mediaFile: File): Single<p.b.a<DataError, Unit>> =
        fileStorageService.uploadFile(mediaFile)
            .map(BlankStringFilter)
            .onErrorReturn(ErrorWrapper)
}
