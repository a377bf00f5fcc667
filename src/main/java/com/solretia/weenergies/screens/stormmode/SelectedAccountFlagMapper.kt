/*
 * Maps each selected account from the view model to a Boolean with the shared AccountFlagMapper,
 * which, unlike AccountWpsFlagMapper in the sibling mapper, is not built on the view model.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.AccountFlagMapper
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

class SelectedAccountFlagMapper(val viewModel: StormModeViewModel, val fragment: StormModeFragment) : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Boolean>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Boolean>> {
        return viewModel.selectedAccount
                        .map(AccountFlagMapper)
    }
}
