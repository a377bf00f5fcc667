/*
 * Rx Action that runs a one-argument callback, passing null.
 */
package app.data.live

import io.reactivex.functions.Action

internal class NullInvokeAction(private val action: (Any?) -> Unit) : Action {

	override fun run() {
		action.invoke(null)
	}
}
