/*
 * Refresh handler for the service choice card. It runs the view model's cardStates through
 * ServiceChoiceCardAdder, follows with ServiceChoiceRefreshOnComplete, and adds the subscription
 * to disposables.
 */
package app.overview.cards

import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.screens.overview.ServiceChoiceCardFragment
import r.a.Rx.c
import r.a.Rx.f
import r.a.Rx.k
import r.a.Rx.q

class ServiceChoiceRefreshAction(
    private val fragment: ServiceChoiceCardFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment.viewModel) {
            disposables += cardStates.q()
                .k(ServiceChoiceCardAdder(this))
                .c(ServiceChoiceRefreshOnComplete(this))
                .f()
        }
    }
}
