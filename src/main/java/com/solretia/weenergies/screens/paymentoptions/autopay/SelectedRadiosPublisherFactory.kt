/*
 * Supplies the dialog's checked-radio state: the view model's payment-date stream mapped by
 * EnrollmentResultMapper, read as the PaymentDateOption to check; deferred, so the cast runs at
 * subscription.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import app.base.BaseViewModel
import app.autopay.enrollment.AutopayViewModel
import app.autopay.enrollment.EnrollmentResultMapper
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class SelectedRadiosPublisherFactory(private val owner: BaseViewModel<*>) : Function0<RxLiveData<*>> {
    override fun invoke(): RxLiveData<*> {
        val publisher = Flowable.defer {
            (owner as AutopayViewModel).paymentDateProcessor.map(EnrollmentResultMapper)
        }
        return PublisherLiveData(publisher)
    }
}
