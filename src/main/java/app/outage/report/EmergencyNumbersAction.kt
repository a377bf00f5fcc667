/*
 * Inside fragment.post, pushes ELECTRIC_EMERGENCY as a Right onto the emergency relay of the
 * emergency numbers fragment's refreshViewModel.
 */
package app.outage.report

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.outages.EmergencyNumbersFragment
import arrow.core.Either as Result

class EmergencyNumbersAction(private val fragment: EmergencyNumbersFragment) : () -> Unit {
    override fun invoke() {
        fragment.post {
            fragment.refreshViewModel.actions.emergencyRelay.onNext(Result.Right(SupportPhoneNumber.ELECTRIC_EMERGENCY))
        }
    }
}
