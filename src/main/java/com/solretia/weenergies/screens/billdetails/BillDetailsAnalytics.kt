package com.solretia.weenergies.screens.billdetails

import app.analytics.forwarding.MainView
import timber.log.Timber

/** The My Bill tab's analytics reporter. */
internal val BillDetailViewModel.analytics: MainView get() = analyticsReporter

/** Notes that the user accepted cancelling the account's automatic payments. */
internal fun MainView.trackAutomaticPaymentAccepted() {
    Timber.i("Automatic payment cancellation accepted")
}
