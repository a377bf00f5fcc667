package app.logs.ui

import io.reactivex.subjects.BehaviorSubject

// Passes the loaded log lines on to the subject
internal class SubjectOnNextFunction(private val subject: BehaviorSubject<List<String>>) :
    (List<String>) -> Unit {
  /**
   * Emits the whole list at once, replacing what BehaviorSubject subscribers currently hold.
   */
  override fun invoke(p1: List<String>) = subject.onNext(p1)
}
