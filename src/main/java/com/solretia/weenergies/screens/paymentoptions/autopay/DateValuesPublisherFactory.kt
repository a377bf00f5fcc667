/*
 * Supplies the date chooser's three value labels: a Flowable pairing the latest bill due date with
 * the latest payment-date state, combined by LabelTripleBuilder and mapped per result.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import app.base.BaseViewModel
import app.autopay.enrollment.AutopayViewModel
import app.autopay.enrollment.LabelTripleBuilder
import app.autopay.enrollment.ResultPassThroughMapper
import app.analytics.combiner
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import arrow.core.Either
import io.reactivex.Flowable

class DateValuesPublisherFactory(private val owner: BaseViewModel<*>) : Function0<RxLiveData<*>> {
    override fun invoke(): RxLiveData<*> {
        val publisher = Flowable.defer {
            val model = owner as AutopayViewModel
            // Nothing is emitted until both sources have produced a value; after that, each change
            // in either source emits again.
            Flowable.combineLatest(model.currentBillDueDate, model.paymentDateProcessor,
                Either.combiner(LabelTripleBuilder(model))).map(ResultPassThroughMapper)
        }
        return PublisherLiveData(publisher)
    }
}
