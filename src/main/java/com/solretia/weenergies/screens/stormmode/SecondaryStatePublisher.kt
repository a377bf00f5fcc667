package com.solretia.weenergies.screens.stormmode

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.bill.breakdown2.StormModeViewModel
import io.reactivex.Flowable

class SecondaryStatePublisher(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    /**
     * The account status rows (observeBillSummaries) are asked for again on each subscription.
     */
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
                                                (viewModel as StormModeViewModel).observeBillSummaries()
                                            })
}
