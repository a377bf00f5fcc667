/*
 * Subscription callback that registers each new Subscription with the view model's disposables
 * through addTo.
 */
package app.onboarding.account

import app.analytics.addTo
import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

class DisposableAdder(private val viewModel: AccountNicknameViewModel) : Consumer<Subscription> {
    override fun accept(t: Subscription) {
        addTo(viewModel.disposables, t)
    }
}
