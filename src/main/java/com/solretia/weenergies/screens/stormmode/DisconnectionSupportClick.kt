/*
 * Click action for the disconnection support entry in each account status row.
 */
package com.solretia.weenergies.screens.stormmode

import app.bill.breakdown2.StormModeViewModel
import app.chart.SupportPhoneNumber
import arrow.core.Either as Result

class DisconnectionSupportClick(private val viewModel: StormModeViewModel): Function0<Unit> {
    override fun invoke() {
        // Emitting a Right value lets subscribers of this subject treat the click like any other
        // successful result.
        viewModel.subjects.disconnectionSupportSubject.onNext(Result.Right(SupportPhoneNumber.DISCONNECTION_SUPPORT))
    }
}
