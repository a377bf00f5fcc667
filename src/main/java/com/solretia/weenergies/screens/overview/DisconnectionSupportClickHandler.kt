package com.solretia.weenergies.screens.overview

import app.chart.SupportPhoneNumber
import app.overview.cards.OverviewViewModel
import arrow.core.Either

/**
 * Callback given to AccountStatusAdapter; every call pushes the same fixed number to
 * callSupport.
 */
class DisconnectionSupportClickHandler(
    private val viewModel: OverviewViewModel
) : Function0<Unit> {

    override fun invoke() {
        // Publishes the disconnection support number as a successful result
        viewModel.navigator.callSupport.onNext(
            Either.Right(SupportPhoneNumber.DISCONNECTION_SUPPORT)
        )
    }
}
