package com.solretia.weenergies.screens.stormmode

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.bill.breakdown2.ResultFlatMapper
import app.bill.breakdown2.StormModeViewModel
import io.reactivex.Flowable

class BillingsRetryPublisher(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> =
            PublisherLiveData(Flowable.defer {
                with (viewModel as StormModeViewModel) {
                    // Each billing value is flat-mapped through ResultFlatMapper, so
                    // subscribers see that inner Publisher's emissions, not the value itself.
                    getBillingAvailability()
                         .flatMap(ResultFlatMapper(this))
                }
            })
}
