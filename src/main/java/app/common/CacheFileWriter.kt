/*
 * Decodes a Base64 string into a file in the app's external cache directory and acts as an RxJava
 * Single source that emits a read-only ParcelFileDescriptor for that file. Any existing file with
 * the same name is deleted first. The decoded bytes are then written and the stream is closed
 * before the descriptor is opened.
 */
package app.common

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Base64
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CacheFileWriter(private val context: Context, private val fileName: String, private val base64Content: String) : SingleOnSubscribe<ParcelFileDescriptor> {

    override fun subscribe(emitter: SingleEmitter<ParcelFileDescriptor>) {

        val destination = File(context.externalCacheDir, fileName)

        try {
            if (destination.exists()) {
                destination.delete()
            }

            val content = Base64.decode(base64Content, Base64.DEFAULT)

            FileOutputStream(destination).use { output ->

                output.write(content)
                output.flush()

            }

            // The descriptor is opened only after the use block has closed the stream, so it sees
            // every byte written above.
            emitter.onSuccess(ParcelFileDescriptor.open(destination, ParcelFileDescriptor.MODE_READ_ONLY))
        } catch (x: IOException) {
            // A failure to write or open reaches the subscriber through onError instead of being
            // thrown out of subscribe.
            emitter.onError(x)
        }

    }

}
