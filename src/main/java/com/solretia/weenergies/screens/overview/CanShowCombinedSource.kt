/*
 * Produces one live-data result from three overview inputs: card visibility read from the card
 * state store, card updates, and the active bill selector data mapped by ScheduledUsageMapper. A
 * combiner built from BannerCardMatcher merges their latest values, and CombinedResultMapper
 * shapes the output.
 */
package com.solretia.weenergies.screens.overview

import app.analytics.CollectionUtils
import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.BannerCardMatcher
import app.overview.cards.CardVisibilityFilter
import app.overview.cards.CombinedResultMapper
import app.overview.cards.DefaultCardState
import app.overview.cards.OverviewViewModel
import app.overview.cards.ScheduledUsageMapper
import io.reactivex.Flowable
import reactive.adapters.ReactiveAdapters
import arrow.core.Either
import p.b.h
import r.a.Rx.B
import r.a.Rx.v

class CanShowCombinedSource(
    val viewModel: BaseViewModel<*>
) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // Deferring holds back the cast and every store subscription until the live data is first
        // observed.
        return PublisherLiveData(Flowable.defer {
            val overviewViewModel = viewModel as OverviewViewModel
            // combineLatest emits nothing until each of the three sources has emitted at least
            // once, and after that it emits on any change.
            Flowable.combineLatest(
                overviewViewModel.cardStateStore.observe(CardVisibilityFilter(overviewViewModel)),
                overviewViewModel.cardUpdates,
                ReactiveAdapters.asFlowable(overviewViewModel.billSelectorDataStore.active())
                    .v(ScheduledUsageMapper),
                CollectionUtils.toCombiner(p.b.a.h, BannerCardMatcher)
            ).B(Either.Right(DefaultCardState)).v(CombinedResultMapper)
        })
    }
}
