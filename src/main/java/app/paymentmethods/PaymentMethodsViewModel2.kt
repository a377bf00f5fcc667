/*
 * View model that holds one subject set. Its resultSubject carries either unit results or
 * ErrorType errors and is created with LatestValueProcessor.create() when the subjects object is
 * constructed.
 */
package app.paymentmethods

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import p.b.a

class PaymentMethodsViewModel2 : BaseViewModel<PaymentMethodsViewModel2>() {
    class PaymentMethodsSubjects : PublisherDeferrer<PaymentMethodsSubjects>() {
        val resultSubject: LatestValueProcessor<a<ErrorType, Unit>> = LatestValueProcessor.create()
    }

    val subjects = PaymentMethodsSubjects()
}
