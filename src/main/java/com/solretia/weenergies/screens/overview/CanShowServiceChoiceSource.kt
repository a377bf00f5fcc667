/*
 * Decides whether the service choice card can be shown. Service choice access, the current account
 * stream and a card state lookup are merged through CanShowCombiner and passed to CanShowMapper
 * with the view model. That result is then joined with mappingSource and turned into a data status
 * by ToDataStatusResult.
 */
package com.solretia.weenergies.screens.overview

import app.analytics.CollectionUtils
import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.CanShowCombiner
import app.overview.cards.CanShowMapper
import app.overview.cards.CardStateLookup
import app.overview.cards.OverviewViewModel
import app.overview.cards.ToDataStatusResult
import io.reactivex.Flowable
import reactive.adapters.ReactiveAdapters
import p.b.h
import r.a.Rx.H
import r.a.Rx.v

class CanShowServiceChoiceSource(
    val viewModel: BaseViewModel<*>
) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        return PublisherLiveData(Flowable.defer {
            val overviewViewModel = viewModel as OverviewViewModel
            // Because combineLatest needs a first value from every source, an account stream that
            // stays silent holds back the whole result.
            val canShowServiceChoice = Flowable.combineLatest(
                ReactiveAdapters.toFlowable(overviewViewModel.serviceChoiceAccess.observe()),
                overviewViewModel.accountStore.current().stream(),
                overviewViewModel.cardStateStore.observe(CardStateLookup(overviewViewModel)),
                CollectionUtils.toCombiner(p.b.a.h, CanShowCombiner)
            ).H(CanShowMapper(overviewViewModel))
            // The access decision is paired with mappingSource here, so later changes to either
            // input produce a new status.
            CollectionUtils.mapWith(canShowServiceChoice, overviewViewModel.mappingSource)
                .v(ToDataStatusResult)
        })
    }
}
