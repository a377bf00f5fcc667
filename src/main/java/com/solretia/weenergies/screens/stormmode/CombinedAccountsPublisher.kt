package com.solretia.weenergies.screens.stormmode

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.main.core.util.rx.pairSideEffect
import app.main.core.util.rx.subscribeInto
import app.bill.breakdown2.ErrorPassThroughMapper
import app.bill.breakdown2.OutageRowFormatter
import app.bill.breakdown2.StormModeViewModel
import io.reactivex.Flowable
import p.b.a
import p.b.h

class CombinedAccountsPublisher(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    // Deferred so the view model is read on each subscription.
    override fun invoke(): RxLiveData<*> =
            PublisherLiveData(Flowable.defer {
                // The cast runs when a subscriber arrives, not when invoke runs. Any other view
                // model type throws ClassCastException at that point.
                with (viewModel as StormModeViewModel) {
                    // Emits nothing until both sources have emitted, then emits again on each new
                    // value from either. The combiner gets selectedAccount first, then its outage.
                    Flowable.combineLatest(
                        selectedAccount,
                        outageFlowable,
                        pairSideEffect(a.h, OutageRowFormatter(this))
                    ).map(ErrorPassThroughMapper)
                        .subscribeInto(loadingSpinner)
                }
            })

}
