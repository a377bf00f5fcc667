/*
 * Action that, when run, posts a second action to the fragment; that second action pushes the gas
 * emergency number, wrapped as a Right result, into the selected-item subject of the fragment's
 * refresh view model.
 */
package app.outage.report

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.outages.EmergencyNumbersFragment
import p.b.a as Result
import arrow.core.Either

class EmergencyNumbersGasAction(private val fragment: EmergencyNumbersFragment) : Function0<Unit> {
    override fun invoke() { fragment.post(GasEmergencyCallAction()) }

    private inner class GasEmergencyCallAction : Function0<Unit> {
        override fun invoke() {
            fragment.refreshViewModel.selectedItemHolder.selectedItemSubject.onNext(Either.Right(SupportPhoneNumber.GAS_EMERGENCY))
        }
    }
}
