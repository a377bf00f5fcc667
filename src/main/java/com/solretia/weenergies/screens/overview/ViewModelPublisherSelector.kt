/*
 * Picks refreshRequests from the payment options dialog's PromoteCardEvents. The dialog fragment
 * passes this selector to state.select to observe those requests.
 */
package com.solretia.weenergies.screens.overview

import app.base.ErrorType
import app.overview.cards.OverviewPaymentOptionsDialogViewModel
import kotlin.Unit

object ViewModelPublisherSelector : Function1<OverviewPaymentOptionsDialogViewModel.PromoteCardEvents,
    y.b.a<p.b.a<ErrorType, Unit>>> {

    override fun invoke(
        receiver: OverviewPaymentOptionsDialogViewModel.PromoteCardEvents
    ): y.b.a<p.b.a<ErrorType, Unit>> {
        return receiver.refreshRequests
    }
}
