package com.solretia.weenergies.screens.paymentoptions.autopay

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/** Reads the selected account once, afresh, and hands it to [onNext]. */
fun AccountsDataStore.subscribeBy(onNext: (Either<DataError, Account>) -> Unit): Disposable =
    selectedAccount().firstElement().subscribeBy(onSuccess = onNext)
