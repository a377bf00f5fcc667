/*
 * Builds a fresh PublisherLiveData on each invoke. Unlike its sibling sources, it emits one Right
 * holding the photograph id looked up for defaultId, then completes.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable
import arrow.core.Either

class PhotographIdSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // The lookup runs inside defer, once per subscription. The Right is emitted only if the
        // cast and the call succeed, otherwise the subscriber gets an error.
        return PublisherLiveData(Flowable.defer(Callable {
            // Inside run, defaultId is resolved against photographyProvider.
            Flowable.just(
                Either.Right(
                    (viewModel as OverviewViewModel)
                        .photographyProvider
                        .run { photographId(defaultId) }
                )
            )
        }))
    }
}
