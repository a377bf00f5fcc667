/*
 * Passes the view model's appealTerms stream unchanged into a PublisherLiveData, with the cast
 * deferred until subscription.
 */
package com.solretia.weenergies.screens.zennevia

import app.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class TermsTextSource(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
        (viewModel as PayArrangementDetailsViewModel).appealTerms
    })
}
