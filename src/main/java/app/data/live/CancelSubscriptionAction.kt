/*
 * Rx Action that cancels the Subscription held in a shared reference, or does nothing while the
 * reference is empty.
 */
package app.data.live

import io.reactivex.functions.Action
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

internal class CancelSubscriptionAction(private val subscription: AtomicReference<Subscription>) : Action {

	override fun run() {
		subscription.get()?.cancel()
	}
}
