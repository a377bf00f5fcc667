package app.logs.ui

import io.reactivex.functions.Function

// This is used to transform a stream of Ints into a stream of Strings
internal class LogFileNameMapper(private val viewModel: LogsViewModel) : Function<Int, String> {
  /**
   * Turns a log index into that log file's URI, as a String.
   */
  override fun apply(it: Int): String {
    return viewModel.logFileManager.getFileUri(it).toString()
  }
}
