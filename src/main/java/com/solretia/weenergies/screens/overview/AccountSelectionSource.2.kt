/*
 * Builds a card status stream for the overview screen. The view model's account selection is
 * mapped through AccountStatusMapper and joined with its mappingSource by CollectionUtils.mapWith,
 * and the joined result is mapped through CardStatusMapper.
 */
package com.solretia.weenergies.screens.overview

import app.analytics.CollectionUtils
import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.AccountStatusMapper
import app.overview.cards.CardStatusMapper
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import r.a.Rx.v

class CardStatusSource(
    val viewModel: BaseViewModel<*>
) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // The stream is only built from the view model once something subscribes.
        return PublisherLiveData(Flowable.defer {
            // Flowable.defer runs this block only when something subscribes, so a failed cast
            // arrives as an error on the stream rather than being thrown earlier.
            val overviewViewModel = viewModel as OverviewViewModel
            CollectionUtils.mapWith(
                overviewViewModel.accountSelection.v(AccountStatusMapper),
                overviewViewModel.mappingSource
            ).v(CardStatusMapper)
        })
    }
}
