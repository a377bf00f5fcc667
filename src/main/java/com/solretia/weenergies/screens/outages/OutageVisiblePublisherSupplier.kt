/*
 * Builds the live data that decides whether the outage card is shown. Flowable.defer postpones the
 * cast and the stream setup until subscription. combineLatest waits until each of the four view
 * model streams has emitted. It then re-combines on every later emission through the Either-aware
 * PushNotificationFilter combiner and maps the result with OutageStateMapper.
 */
package com.solretia.weenergies.screens.outages

import app.analytics.CollectionUtils
import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.outage.report.OutageNotificationViewModel
import app.outage.report.OutageStateMapper
import app.outage.report.PushNotificationFilter
import arrow.core.Either
import io.reactivex.Flowable
import java.util.concurrent.Callable

class OutageVisiblePublisherSupplier(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<out Any>> {
    override fun invoke() = PublisherLiveData(
        Flowable.defer(
            Callable {
                // The cast runs inside the deferred Callable, so a view model of another type
                // fails at subscription as a stream error.
                with(viewModel as OutageNotificationViewModel) {
                    Flowable.combineLatest(
                        selectedOutage,
                        accountPreferences,
                        selectedAccount,
                        pushTokens,
                        CollectionUtils.eitherCombiner(Either, PushNotificationFilter)
                    ).map(OutageStateMapper)
                }
            })
    )
}
