package com.solretia.weenergies.screens.paymentoptions.autopay

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Account

/**
 * On the account read afresh after a bank account was added, checks again whether autopay can
 * go on (a bank account now exists), which leads on to the account selection.
 */
class AccountNicknameHandler(private val viewModel: AutopayEnrollmentViewModel) : (Either<DataError, Account>) -> Unit {
    override fun invoke(result: Either<DataError, Account>) {
        if (result is Either.Right) viewModel.checkAutopayEnabled()
    }
}
