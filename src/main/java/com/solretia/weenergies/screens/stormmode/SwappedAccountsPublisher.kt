/*
 * Wraps, in a PublisherLiveData, the latest pairs of accountFlow and selectedAccount, combined
 * through pairSideEffect with SwappedResultFlatMapper, mapped by SwappedErrorPassThroughMapper and
 * tied to loadingSpinner by subscribeInto.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.main.core.util.rx.pairSideEffect
import app.main.core.util.rx.subscribeInto
import app.bill.breakdown2.StormModeViewModel
import app.main.core.viewmodel.stormmode.SwappedErrorPassThroughMapper
import app.main.core.viewmodel.stormmode.SwappedResultFlatMapper
import io.reactivex.Flowable
import p.b.a
import p.b.h

class SwappedAccountsPublisher(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    // Deferred so the view model is read on each subscription.
    override fun invoke(): RxLiveData<*> =
            PublisherLiveData(Flowable.defer {
                with (viewModel as StormModeViewModel) {
                    // The order is swapped relative to CombinedAccountsPublisher: accountFlow
                    // comes first and selectedAccount second; nothing is emitted until both have
                    // emitted, then each new value from either emits again.
                    Flowable.combineLatest(
                        accountFlow,
                        selectedAccount,
                        pairSideEffect(a.h, SwappedResultFlatMapper(this))
                    ).map(SwappedErrorPassThroughMapper)
                        .subscribeInto(loadingSpinner)
                }
            })
}
