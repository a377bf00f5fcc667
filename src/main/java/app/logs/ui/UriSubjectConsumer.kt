package app.logs.ui

import android.net.Uri
import io.reactivex.functions.Consumer

// Pushes each Uri to the view model's Uri subject
internal class UriSubjectConsumer(private val viewModel: LogsViewModel) : Consumer<Uri> {
  /**
   * PublishSubject: only current subscribers get this Uri; nothing is replayed later.
   */
  override fun accept(uri: Uri) = viewModel.uriSubject.onNext(uri)
}
