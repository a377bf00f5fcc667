/*
 * Exposes the overview view model's loadingState as live data; Flowable.defer delays the cast and
 * property read until the first subscription.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable

class LoadingStateSource(
    val viewModel: BaseViewModel<*>
) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        return PublisherLiveData(Flowable.defer { (viewModel as OverviewViewModel).loadingState })
    }
}
