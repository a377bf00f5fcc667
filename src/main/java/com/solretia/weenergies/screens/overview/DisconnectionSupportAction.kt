/*
 * ErrorStateConsumer hands this tap action to the footer binder. Invoking it goes through the
 * consumer's fragment, refresh view model and navigator to request a support call.
 */
package com.solretia.weenergies.screens.overview

import app.chart.SupportPhoneNumber
import support.helpers.SinkHelpers

class DisconnectionSupportAction(
    val consumer: ErrorStateConsumer
) : Function0<Unit> {

    override fun invoke() {
        // Always emits DISCONNECTION_SUPPORT into callSupport, whatever number the footer
        // displayed.
        SinkHelpers.emitToSink(
            SupportPhoneNumber.DISCONNECTION_SUPPORT,
            consumer
                .fragment
                .refreshViewModel
                .navigator
                .callSupport
        )
    }
}
