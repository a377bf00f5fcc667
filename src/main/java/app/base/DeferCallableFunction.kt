/*
 * Turns each Unit into a new Single that runs action only on subscription, through InvokeCallable.
 */
package app.base

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DeferCallableFunction(val action: () -> Unit) : Function<Unit, SingleSource<Unit>> {

  override fun apply(unit: Unit): SingleSource<Unit> {
    return Single.fromCallable(InvokeCallable(this))
  }
}
