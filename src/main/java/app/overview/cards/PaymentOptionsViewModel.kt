/*
 * Holds the payment-options card's event channels: each view model owns one PaymentEvents, whose
 * actions processor carries an ErrorType-or-SupportPhoneNumber result.
 */
package app.overview.cards

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.chart.SupportPhoneNumber

class PaymentOptionsViewModel : BaseViewModel<PaymentOptionsViewModel>() {
    class PaymentEvents : PublisherDeferrer<PaymentEvents>() {
        val actions: LatestValueProcessor<p.b.a<ErrorType, SupportPhoneNumber>> =
            LatestValueProcessor.create()
    }

    val events = PaymentEvents()
}
