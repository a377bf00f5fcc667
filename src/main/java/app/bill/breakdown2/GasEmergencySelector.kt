/*
 * When invoked, pushes GAS_EMERGENCY as a Right into the storm mode view model's emergency type
 * subject, where its subscribers receive it.
 */
package app.bill.breakdown2

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.stormmode.StormModeFragment
import arrow.core.Either

internal class GasEmergencySelector(
    private val fragment: StormModeFragment
) : () -> Unit {

    override fun invoke() {
        val subject = fragment.refreshViewModel.subjects.emergencyTypeSubject

        subject.onNext(Either.Right(SupportPhoneNumber.GAS_EMERGENCY))
    }
}
