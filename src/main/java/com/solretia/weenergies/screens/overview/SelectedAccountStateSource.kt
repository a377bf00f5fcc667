/*
 * Wraps the overview view model's selectedAccountState in live data. Flowable.defer postpones the
 * cast and read until something subscribes, so a failure appears on the stream.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable

class SelectedAccountStateSource(
    val viewModel: BaseViewModel<*>
) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        return PublisherLiveData(Flowable.defer { (viewModel as OverviewViewModel).selectedAccountState })
    }
}
