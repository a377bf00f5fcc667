package com.solretia.weenergies.screens.paymenthistory

import io.reactivex.disposables.CompositeDisposable

/** The screen's subscriptions, under the name the payment history screen adds its dialogs' to. */
val PaymentHistoryActivity.disposables2: CompositeDisposable get() = disposables
