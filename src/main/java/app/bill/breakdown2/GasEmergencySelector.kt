package app.bill.breakdown2

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.stormmode.StormModeFragment

internal class GasEmergencySelector(
    private val fragment: StormModeFragment
) : () -> Unit {

    override fun invoke() {
        val subject = fragment.refreshViewModel.subjects.emergencyTypeSubject

        // Wraps the gas-emergency number with p.b.a.c and pushes it onto the emergency type relay.
        subject.onNext(p.b.a.c(SupportPhoneNumber.GAS_EMERGENCY))
    }
}
