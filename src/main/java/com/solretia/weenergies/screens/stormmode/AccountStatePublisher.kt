package com.solretia.weenergies.screens.stormmode

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.bill.breakdown2.StormModeViewModel
import io.reactivex.Flowable

class AccountStatePublisher(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    /**
     * The bill header (observeStatus) is asked for once per subscription, not when this function runs.
     */
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
                                                (viewModel as StormModeViewModel).observeStatus()
                                            })
}
