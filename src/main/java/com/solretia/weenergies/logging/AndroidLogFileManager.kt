/*
 * Writes log lines into a rotating set of five files, LOG0.txt to LOG4.txt. The current file index
 * is kept in user settings. A writer is opened lazily on the first write after the previous writer
 * was dropped. Each such open moves the stored index forward, wrapping at five. ON_STOP closes and
 * drops the writer, so the next write goes to the next file. Changing the enabled flag goes
 * through an observable delegate: disabling closes the writer, and enabling with no writer reopens
 * the current index's file with flag true.
 */
package com.solretia.weenergies.logging

import android.net.Uri
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.DateProvider
import app.files.FileOperations
import app.logging2.LogStore
import app.settings.Settings
import java.io.Reader
import java.io.Writer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AndroidLogFileManager(
    private val fileIoManager: FileOperations,
    private val userSettings: Settings,
    private val dateProvider: DateProvider
) : LogStore, LifecycleObserver {

    /**
     * This is the rotation size, which getLogSize returns.
     */
    private val logFileCount = 5

    private var writer: Writer? = null

    /**
     * ObservableProperty does not call afterChange for its initial value. The writer therefore
     * starts null, and the first writeLog rotates.
     */
    private val loggingEnabledDelegate = LoggingEnabledObserver(initialValue = true)

    private var loggingEnabled: Boolean by loggingEnabledDelegate

    /**
     * This returns the stored current index, not how many files exist.
     */
    override fun getLogCount(): Int = userSettings.logFileIndex

    override fun getLogSize(): Int = logFileCount

    override fun getFileUri(position: Int): Uri? = fileIoManager.getUriForName(getLogFileName(position))

    override fun openLogReader(position: Int): Reader = fileIoManager.openReader(getLogFileName(position))

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        writer?.close()
        writer = null
    }

    private fun getLogFileName(position: Int): String = "LOG$position.txt"

    override fun writeLog(priority: Int, tag: String?, message: String, error: Throwable?) {

        if (loggingEnabled) {

            val writer = this.writer ?:
                // open new writer for new log file
                run {
                    // For example, a stored index of 4 gives (4 + 1) % 5 = 0, wrapping back to
                    // LOG0.txt. The index is saved before the file is opened.
                    val logIndex = (userSettings.logFileIndex + 1) % logFileCount
                    userSettings.setLogFileIndex(logIndex)

                    fileIoManager.openWriter(getLogFileName(logIndex), false)
                }
                    .also { writer = it }

            // Android priority constants map to short letters, and an unknown priority maps to
            // "???". The line is written as level/time> with an optional " tag:" and then the
            // message.
            val level = when(priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "WTF"

                else -> "???"
            }
            // level/timeStamp> [tag:] message
            writer.write("$level/${dateProvider.now}>${tag?.let { " $it:" } ?: ""} $message\n")
        }
    }

    override fun isEnabled(): Boolean = loggingEnabled

    override fun setEnabled(enabled: Boolean) {
            loggingEnabled = enabled
        }

    private inner class LoggingEnabledObserver(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            val writer = writer

            // Any false value closes and drops the writer. A true value opens a writer only when
            // none exists.
            if (!newValue) {
                writer?.close()
                this@AndroidLogFileManager.writer = null
            } else if (writer == null) {
                    val index = userSettings.logFileIndex
                    this@AndroidLogFileManager.writer = fileIoManager.openWriter(getLogFileName(index), true)
            }
        }
    }
}
