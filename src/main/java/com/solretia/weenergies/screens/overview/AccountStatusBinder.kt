/*
 * Applies an account-status result to the fragment. A Right fills accountStatusList with a new
 * adapter, and a Left goes to the fragment's error display. Any other subtype of the response
 * falls through the when and changes nothing.
 */
package com.solretia.weenergies.screens.overview

import app.base.ErrorType
import app.bill.breakdown.AccountStatusAdapter
import app.overview.cards.OverviewViewModel
import app.ui.model.AccountStatus
import arrow.core.Either
import p.b.i

class AccountStatusBinder(
    private val viewModel: OverviewViewModel,
    private val fragment: OverviewFragment
) : Function1<p.b.a<ErrorType, List<AccountStatus>>, Unit> {

    override fun invoke(response: p.b.a<ErrorType, List<AccountStatus>>) {
        when (response) {
            is Either.Right -> {
                // Each success replaces the adapter outright, and its support callback is bound to
                // this binder's viewModel.
                fragment.accountStatusList.setAdapter(
                    AccountStatusAdapter(
                        response.i,
                        DisconnectionSupportClickHandler(viewModel)
                    )
                )
            }
            is Either.Left -> {
                // The Left's i value is passed unchanged to showError.
                fragment.showError(response.i)
            }
        }
    }
}
