/*
 * A view model that exposes one latest-value submit stream, grouped inside a PublisherDeferrer
 * subclass named BankAccountEvents.
 */
package app.paymentmethods

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor

class BankAccountStore : BaseViewModel<BankAccountStore>() {
    class BankAccountEvents : PublisherDeferrer<BankAccountEvents> () {
        val submitSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }

    val events = BankAccountEvents()
}
