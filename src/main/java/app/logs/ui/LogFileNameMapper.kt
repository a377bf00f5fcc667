package app.logs.ui

import android.net.Uri
import io.reactivex.functions.Function

// This is used to transform a stream of Ints into a stream of Strings
internal class LogFileNameMapper(private val viewModel: LogsViewModel) : Function<Int, Uri> {
  /**
   * Turns a log index into that log file's URI, as a String.
   */
  override fun apply(it: Int): Uri {
    return viewModel.logFileManager.getFileUri(it)!!
  }
}
