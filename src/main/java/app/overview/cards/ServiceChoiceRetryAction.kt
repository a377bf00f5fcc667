/*
 * Retry handler built like ServiceChoiceRefreshAction, except that it uses
 * ServiceChoiceCardTracker and RefreshServiceChoice in place of the adder and the
 * refresh-on-complete step.
 */
package app.overview.cards

import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.screens.overview.ServiceChoiceCardFragment
import r.a.Rx.c
import r.a.Rx.f
import r.a.Rx.k
import r.a.Rx.q

class ServiceChoiceRetryAction(
    private val fragment: ServiceChoiceCardFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment.viewModel) {
            disposables += cardStates.q()
                .k(ServiceChoiceCardTracker(this))
                .c(RefreshServiceChoice(this))
                .f()
        }
    }
}
