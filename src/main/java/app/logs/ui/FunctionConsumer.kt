package app.logs.ui

import io.reactivex.functions.Consumer

// Consumer that passes each item to a function
internal class FunctionConsumer<T>(private val callback: (T) -> Any) : Consumer<T> {
  override fun accept(t: T) {
    // The callback's return value is discarded; only its side effect matters.
    callback.invoke(t)
  }
}
