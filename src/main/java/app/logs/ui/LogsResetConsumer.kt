package app.logs.ui

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// Used as the "doOnSubscribe" callback when a log is loaded
internal class LogsResetConsumer(private val viewModel: LogsViewModel) : Consumer<Disposable> {
  /**
   * Runs on subscribe, before any line is read, so the previous log disappears first.
   */
  override fun accept(disposable: Disposable) {
    viewModel.logsSubject.onNext(emptyList()) // Reset the stream
  }
}
