/*
 * Sets out the file work the app needs: copying files, shrinking photos, creating image files,
 * sharing files by content URI, and opening private text files as a Reader or Writer.
 */
package app.files

import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Reader
import java.io.Writer

interface FileOperations {
    fun copyFile(path: String, pendingPathString: String)
    fun compressImage(file: String)
    fun getUriForName(name: String): Uri
    @Throws(FileNotFoundException::class)
    fun openWriter(name: String, append: Boolean): Writer
    @Throws(IOException::class)
    fun openReader(name: String): Reader
    fun createImageFile(premiseId: String, accountId: String, contractSeqNum: String): File
    fun getUriForFile(file: File): Uri
}
