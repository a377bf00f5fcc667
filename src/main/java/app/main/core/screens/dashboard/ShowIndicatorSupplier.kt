package app.main.core.screens.dashboard

import app.base.BaseViewModel
import app.dashboard.AccountTabsViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

/** Whether the selected account tab is marked, read off the account tabs' view model when first observed. */
class ShowIndicatorSupplier(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> =
        PublisherLiveData(Flowable.defer { (viewModel as AccountTabsViewModel).showIndicatorProcessor })
}
