/*
 * Wraps the view model's header publisher in a live-data object; Flowable.defer delays the cast to
 * DashboardSectionsViewModel until something subscribes.
 */
package app.dashboard

import app.base.BaseViewModel
import app.common.live.ObservableLiveData
import app.common.live.PublisherLiveData2
import io.reactivex.Flowable

@Suppress("UNCHECKED_CAST")
class HeaderPublisherSupplier(private val viewModel: BaseViewModel<*>) : () -> ObservableLiveData<*> {
    override fun invoke(): ObservableLiveData<*> {
        return PublisherLiveData2(
            Flowable.defer {
                val vm = viewModel as DashboardSectionsViewModel
                vm.headerPublisher
            })
    }
}
