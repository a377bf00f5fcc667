/*
 * Callable that runs the action taken from its DeferCallableFunction at construction and returns
 * Unit.
 */
package app.base

import java.util.concurrent.Callable

class InvokeCallable(parent: DeferCallableFunction) : Callable<Unit> {

  private val action: () -> Unit = parent.action

  override fun call(): Unit {
    return action.invoke()
  }
}
