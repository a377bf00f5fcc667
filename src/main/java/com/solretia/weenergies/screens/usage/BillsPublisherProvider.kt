/*
 * Supplies the bill comparison binding as a PublisherLiveData over a deferred Flowable that reads
 * the selected bill index and maps the flow's result through SummaryStateMapper.
 */
package com.solretia.weenergies.screens.usage

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable
import r.a.Rx.G
import app.ui.legend.SummaryStateMapper
import app.ui.legend.UsageScreenFlow

/**
 *  A provider that supplies the fragment with a [PublisherLiveData] backed by
 *  a deferred bills publisher.
 */
class BillsPublisherProvider(
    private val viewModel: BaseViewModel<*>
): Function0<RxLiveData<*>> {
    override fun invoke(): RxLiveData<*> {
        // defer delays the cast and the stream setup until subscription. A view model that is not
        // a BillComparisonViewModel then fails with ClassCastException. firstOrError takes only
        // the first selected index and errors if the stream completes empty.
        val publisher = Flowable.defer {
            val billComparisonViewModel = viewModel as BillComparisonViewModel
            billComparisonViewModel.billsDataStoreWithSelection.selectedBillIndexStream.firstOrError().toFlowable()
                .G(UsageScreenFlow(billComparisonViewModel))
                .map(SummaryStateMapper)
        }
        return PublisherLiveData(publisher)
    }
}
