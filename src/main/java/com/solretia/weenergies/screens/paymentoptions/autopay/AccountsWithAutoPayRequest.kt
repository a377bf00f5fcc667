/*
 * Wraps the manage autopay view model as a no-argument function. Each call builds a new Single
 * from accountsWithAutopay, which lists the autopay accounts paired with their bank accounts.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.Single

/** The accounts on autopay with their bank accounts. */
class AccountsWithAutoPayRequest(private val viewModel: ManageAutopayAccountsViewModel) :
    () -> Single<Either<DataError, List<Pair<Account, AutopayBankAccount>>>> {
    override fun invoke() = viewModel.accountsWithAutopay()
}
