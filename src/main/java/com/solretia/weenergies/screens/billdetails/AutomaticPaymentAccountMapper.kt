/*
 * Turns the account that the accepted dialog hands on into the request that cancels that account's
 * automatic payments, as a Single of a DataError or Unit.
 */
package com.solretia.weenergies.screens.billdetails

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The accepted automatic payment dialog: cancels the selected account's automatic payments.
 */
class AutomaticPaymentAccountMapper(private val viewModel: BillDetailViewModel) :
    Function<Either<DataError, Account>, Single<Either<DataError, Unit>>> {
    /**
     * Only the account's id reaches the payment options store's cancelAutopay; the rest of the
     * account is not used.
     */
    override fun apply(result: Either<DataError, Account>): Single<Either<DataError, Unit>> =
        result.flatMapSingle { account: Account -> viewModel.paymentOptionsDataStore.cancelAutopay(account.id) }
}
