/*
 * Builds a live-data wrapper around the selected tab index processor.
 */
package app.dashboard

import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.base.BaseViewModel
import io.reactivex.Flowable

class SecondaryStreamProvider(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
	override fun invoke(): RxLiveData<*> =
		PublisherLiveData(Flowable.defer { (viewModel as AccountTabsViewModel).selectedTabIndexProcessor })
}
