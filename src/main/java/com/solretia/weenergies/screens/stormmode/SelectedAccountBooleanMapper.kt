/*
 * Maps each selected account from the view model to a Boolean through an AccountWpsFlagMapper
 * built on that same view model.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.AccountWpsFlagMapper
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

class SelectedAccountBooleanMapper(val viewModel: StormModeViewModel, val fragment: StormModeFragment) : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Boolean>> {
    /**
     * Each new selected account yields exactly one Boolean, so this Publisher emits as often as
     * selectedAccount does.
     */
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Boolean>> {
        return viewModel.selectedAccount
                        .map(AccountWpsFlagMapper(viewModel))
    }
}
