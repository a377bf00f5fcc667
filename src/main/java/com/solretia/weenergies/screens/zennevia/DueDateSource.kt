/*
 * Wraps accountDetails mapped by DueDateResultMapper in a PublisherLiveData, with the view model
 * cast deferred until something subscribes to the flow.
 */
package com.solretia.weenergies.screens.zennevia

import app.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable
import app.zennevia.DueDateResultMapper

class DueDateSource(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
        (viewModel as PayArrangementDetailsViewModel).accountDetails.map(DueDateResultMapper)
    })
}
