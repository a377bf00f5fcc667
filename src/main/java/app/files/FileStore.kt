/*
 * Carries out those file operations on Android storage. Text files live in the app's private files
 * directory, photo files are created in the app's external Pictures directory, and both are shared
 * as FileProvider content URIs. compressImage rewrites a JPEG in place, so it needs the path of a
 * fully written image, while createImageFile only creates an empty, uniquely named file.
 */
package app.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.di.KodeinHolder
import app.common.DateFormatter
import app.common.DateProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Reader
import java.io.Writer
import kotlin.math.ceil
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDateTime

class FileStore(private val context: Context, private val dateProvider: DateProvider) : FileOperations {

    private val filesDir = context.filesDir

    /**
     * Copies the whole source file byte for byte into pendingPathString, creating or truncating
     * the target; the nested finally blocks close both channels even when the transfer throws.
     */
    override fun copyFile(path: String, pendingPathString: String) {
        val outFile = File(pendingPathString)

        val _in = FileInputStream(path).channel
        try {
            val out = FileOutputStream(outFile).channel
            try {
                if (out != null && _in != null) {
                    out.transferFrom(_in, 0, _in.size())
                }
            } finally {
                out.close()
            }
        } finally {
            _in.close()
        }
    }

    override fun compressImage(file: String) {

        // Get the dimensions of the bitmap
        val bmpFactoryOptions = BitmapFactory.Options()
        // The first pass reads only the header to get the width and height without allocating
        // pixels.
        bmpFactoryOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, bmpFactoryOptions)

        val photoH = bmpFactoryOptions.outHeight
        val photoW = bmpFactoryOptions.outWidth

        val targetH = 768
        val targetW = 1020

        // Ratios round up, so a 4000x3000 (height x width) photo gives 6 and 3, and inSampleSize
        // becomes the larger one, 6; photos within 768x1020 keep the default size and are not
        // scaled.
        val heightRatio = ceil(photoH / targetH.toDouble()).toInt()
        val widthRatio = ceil(photoW / targetW.toDouble()).toInt()

        // Determine how much to scale down the image
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                bmpFactoryOptions.inSampleSize = heightRatio
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio
            }
        }

        // Determine how much to rotate the image
        val ei = ExifInterface(file)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        // Only the three plain rotation tags are handled; mirrored or missing orientations give 0
        // degrees.
        val rotationAngle = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        val matrix = Matrix()
        matrix.postRotate(rotationAngle.toFloat())
        // The second pass decodes the real pixels at the chosen sample size.
        bmpFactoryOptions.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions)

        // The rotation is applied to the pixels themselves, with filtering on to smooth the
        // result.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        val fos = FileOutputStream(file)
        try {
            // Overwrites the original file with a JPEG at quality 85.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
        } finally {
            fos.close()
        }
    }

    override fun getUriForName(name: String): Uri {
        val file = File(filesDir, name)
        // The authority must match a FileProvider declared for the app; getUriForFile uses the
        // same string.
        val fileUri = FileProvider.getUriForFile(context, context.packageName + ".utils.provider", file)

        return fileUri
    }

    @Throws(FileNotFoundException::class)
    override fun openWriter(name: String, append: Boolean): Writer {
        // MODE_APPEND keeps the existing text and adds to its end; MODE_PRIVATE replaces the
        // file's contents.
        val mode = if (append) Context.MODE_APPEND else Context.MODE_PRIVATE
        val outputStream = context.openFileOutput(name, mode)

        return outputStream.bufferedWriter()
    }

    @Throws(IOException::class)
    override fun openReader(name: String): Reader {
        val file = File(filesDir, name)
        // Creating the file if it is absent lets openFileInput succeed on the first read, which
        // then yields an empty reader.
        file.createNewFile()

        val inputStream = context.openFileInput(name)

        return inputStream.bufferedReader()
    }

    override fun createImageFile(premiseId: String, accountId: String, contractSeqNum: String): File {
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // The time comes from the injected clock, so the stamp follows that clock; the formatter
        // is looked up from the DI container on each call.
        val now = LocalDateTime.now(dateProvider.clock)
        val dateFormatter: DateFormatter by KodeinHolder.kodein.instance()
        val timeStamp = dateFormatter.formatLocalDateTime(now, "yyyyMMdd_HHmmss").replace('_', '-')

        // The prefix reads premise-account-seq-yyyyMMdd-HHmmss-, and createTempFile adds a unique
        // suffix before .jpg, so two images made in the same second still get distinct files.
        val imageName = StringBuilder(premiseId).append("-").append(accountId).append("-").append(contractSeqNum).append("-")
            .append(timeStamp)
            .append("-")
            .toString()

        return File.createTempFile(imageName, ".jpg", storageDir)
    }

    override fun getUriForFile(file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".utils.provider", file)
    }
}
