/*
 * Requests the disconnection support number by pushing it, wrapped as a Right, onto the emergency
 * relay of the status fragment's refreshViewModel.
 */
package app.outage.report

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.outages.OutageStatusFragment
import arrow.core.Either as Result

class DisconnectionSupportAction(private val fragment: OutageStatusFragment) : () -> Unit {
    override fun invoke() {
        val action = SupportPhoneNumber.DISCONNECTION_SUPPORT
        fragment.refreshViewModel.actions.emergencyRelay.onNext(Result.Right(action))
    }
}
