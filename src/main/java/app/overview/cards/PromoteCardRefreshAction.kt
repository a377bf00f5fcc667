/*
 * Refresh handler for the promote energy card. It first calls hideHelp on the analytics reporter.
 * It then takes cardStateSubject through EnergyCardSaveMapper to save the state, refreshes the
 * binding store through EnergyCardRefreshOnComplete, and adds the subscription to disposables.
 */
package app.overview.cards

import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.screens.overview.PromoteEnergyEfficiencyCardFragment
import r.a.Rx.c
import r.a.Rx.f
import r.a.Rx.k
import r.a.Rx.q

class PromoteCardRefreshAction(
    private val fragment: PromoteEnergyEfficiencyCardFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment.viewModel) {
            analyticsReporter.hideHelp()
            disposables += cardStateSubject.q()
                .k(EnergyCardSaveMapper(this))
                .c(EnergyCardRefreshOnComplete(this))
                .f()
        }
    }
}
