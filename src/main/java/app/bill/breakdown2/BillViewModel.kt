/*
 * Bill view model that passes all of its constructor dependencies straight to the storm-aware bill
 * details base class and exposes one ViewState built at construction.
 */
package app.bill.breakdown2

import app.account.domain.BillDataStore2
import app.account.domain.TransactionDataStore
import app.api.BannerDataSource
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.bill.breakdown.StormAwareBillDetailsViewModel
import app.chart.SupportPhoneNumber
import app.common.DateProvider
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import p.b.a

class BillViewModel(
    billSelectorDataStore: BillDataStore2,
    transactionDataStore: TransactionDataStore,
    remoteConfig: BannerDataSource,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : StormAwareBillDetailsViewModel<BillViewModel>(
    billSelectorDataStore,
    transactionDataStore,
    remoteConfig,
    dateProvider,
    loadingSpinnerViewModel
) {

    val viewState = ViewState()

    /**
     * ViewState is a PublisherDeferrer typed on itself, holding latest-value processors whose
     * payloads pair an ErrorType with either a String or a SupportPhoneNumber.
     */
    class ViewState : PublisherDeferrer<BillViewModel.ViewState>() {
        val statusSubject = LatestValueProcessor.create<a<ErrorType, String>>()
        // Declared without an initializer and assigned in the init block, so it is ready as soon
        // as the ViewState constructor returns.
        val billSubject: LatestValueProcessor<a<ErrorType, SupportPhoneNumber>>

        init {
            LatestValueProcessor.create<Any>()
            billSubject = LatestValueProcessor.create()
            LatestValueProcessor.create<Any>()
        }
    }
}
