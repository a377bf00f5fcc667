/*
 * Stores log records so they can be switched on or off, counted, sized, read back or shared by URI
 * per priority.
 */
package app.logging2

import android.net.Uri
import java.io.IOException
import java.io.Reader

interface LogStore {
    fun getFileUri(priority: Int): Uri?
    fun writeLog(priority: Int, tag: String?, message: String, throwable: Throwable?)
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun getLogSize(): Int
    @Throws(IOException::class)
    fun openLogReader(priority: Int): Reader
    fun getLogCount(): Int
    fun onStop()
}
