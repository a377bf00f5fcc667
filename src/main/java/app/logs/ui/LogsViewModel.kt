/*
 * Loads a chosen log from the LogStore on the injected scheduler and publishes its lines as one
 * list through logsSubject. Each loadLog call records the index in selectedLogSubject, cancels any
 * earlier load, resets the list to empty, then replaces it with the full line list once reading
 * ends. Logging is switched off while the view model lives and restored in onCleared.
 */
package app.logs.ui

import android.net.Uri
import app.base.BaseViewModel
import app.logging2.LogStore
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Logs view model, handles loading and viewing logs.
 *
 * Loading contract:
 * create(read log lines) -> toList() -> doOnSubscribe(reset logs) -> subscribeOn(scheduler) -> consume(send to
 * logsSubject)
 */
class LogsViewModel(
    val logFileManager: LogStore,
    private val scheduler: Scheduler
) : BaseViewModel<LogsViewModel>() {

  val logsSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()

  val logs: Observable<List<String>> = logsSubject

  private val selectedLogSubject = BehaviorSubject.create<Int>()
  val distinctSelectedLog: Observable<Int> = selectedLogSubject.distinctUntilChanged()
  @JvmField val selectedLogObservable: Observable<Int> = distinctSelectedLog
  @JvmField val subscriptions = disposables
  /**
   * Read once at construction, so later changes to the store's count are not seen here.
   */
  val currentLogIndex: Single<Int> = Single.just(logFileManager.getLogCount())

  val uriSubject: PublishSubject<Uri> = PublishSubject.create()

  val uris: Observable<Uri> = uriSubject

  /**
   * Declared before init, so it captures the store's setting before init turns logging off.
   */
  private val loggingEnabled: Boolean = logFileManager.isEnabled()

  val logCount = logFileManager.getLogSize()

  private var loadDisposable: Disposable? = null

  init {
    // Logging stays off while this view model lives; onCleared restores it
    logFileManager.setEnabled(false)
    loadLog(logFileManager.getLogCount())
  }

  override fun onCleared() {
    super.onCleared()
    logFileManager.setEnabled(loggingEnabled)
  }

  fun loadLog(index: Int) {
    selectedLogSubject.onNext(index)
    // Cancels a still-running earlier load so its list cannot overwrite the newly selected log's
    // lines.
    loadDisposable?.dispose()
    // With no observeOn, both the empty reset and the finished list reach logsSubject on the
    // scheduler's thread.
    val disposable = Observable.create(LineEmitter(this, index))
        .toList()
        .doOnSubscribe(LogsResetConsumer(this))
        .subscribeOn(scheduler)
        .subscribe(FunctionConsumer(SubjectOnNextFunction(logsSubject)), Functions.ON_ERROR_MISSING)
    loadDisposable = disposable
    disposables.add(disposable)
  }

}
