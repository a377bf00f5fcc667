/*
 * Wraps the storm mode view model's billing availability stream in a PublisherLiveData, passing
 * each value through PassThroughResultMapper.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.bill.breakdown2.PassThroughResultMapper
import app.bill.breakdown2.StormModeViewModel
import io.reactivex.Flowable

class BillingsAndPaymentsPublisher(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    /**
     * Flowable.defer delays the cast and the getBillingAvailability call until each subscription,
     * not until invoke runs.
     */
    override fun invoke(): RxLiveData<*> =
         PublisherLiveData(Flowable.defer {
             (viewModel as StormModeViewModel).getBillingAvailability()
                 .map(PassThroughResultMapper)
         })
}
