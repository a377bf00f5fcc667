package app.logs.ui

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Emits each line of the selected log, then completes
class LineEmitter(private val viewModel: LogsViewModel, private val logIndex: Int) :
    ObservableOnSubscribe<String> {

  override fun subscribe(emitter: ObservableEmitter<String>) {
    // Reads the log on the subscribing thread, emitting one item per line; a read exception
    // reaches onError instead.
    viewModel.logFileManager.openLogReader(logIndex)
        .forEachLine { emitter.onNext(it) }
    emitter.onComplete()
  }
}
