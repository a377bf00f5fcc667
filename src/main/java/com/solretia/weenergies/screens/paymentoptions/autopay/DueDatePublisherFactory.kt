/*
 * Supplies a one-shot result that the dialog reads as whether to show the due-date option, derived
 * from the current bill due date with DueDateResultMapper.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import app.base.BaseViewModel
import app.autopay.enrollment.AutopayViewModel
import app.autopay.enrollment.DueDateResultMapper
import app.data.live.RxLiveData
import app.data.live.SingleLiveData
import io.reactivex.Single
import r.a.Rx.n
import r.a.Rx.q

class DueDatePublisherFactory(private val owner: BaseViewModel<*>) : Function0<RxLiveData<*>> {
    override fun invoke(): RxLiveData<*> {
        // Deferred, so the cast and the lookup run only at subscription.
        val single = Single.defer {
            val model = owner as AutopayViewModel
            model.currentBillDueDate.q().n(DueDateResultMapper(model))
        }
        return SingleLiveData(single)
    }
}
