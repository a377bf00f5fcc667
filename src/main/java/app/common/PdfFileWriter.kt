package app.common

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Base64
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File

/**
 * Decodes a bill's base-64 PDF into [fileName] in the app's external cache folder (where the share
 * action looks for it; the internal cache when there is none) and hands on the file opened for
 * reading.
 */
class PdfFileWriter(
    private val context: Context,
    private val fileName: String,
    private val base64Pdf: String
) : SingleOnSubscribe<ParcelFileDescriptor> {
    override fun subscribe(emitter: SingleEmitter<ParcelFileDescriptor>) {
        try {
            val folder = context.externalCacheDir ?: context.cacheDir
            val file = File(folder, fileName)
            file.writeBytes(Base64.decode(base64Pdf, Base64.DEFAULT))
            emitter.onSuccess(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
