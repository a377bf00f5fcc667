/*
 * Builds a PublisherLiveData for the payment schedule breakdown. It combines the latest
 * installments and enrollment values from the view model through Either.binaryZip over
 * InstallmentItemsMapper, then maps each combined result with StateRelayMapper.
 */
package com.solretia.weenergies.screens.zennevia

import arrow.core.Either
import app.base.BaseViewModel
import app.analytics.binaryZip
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable
import app.zennevia.InstallmentItemsMapper
import app.zennevia.StateRelayMapper

class BreakdownSource(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    /**
     * Flowable.defer delays the cast and the stream lookup until subscription, so a view model of
     * another type only throws ClassCastException when the data is first observed.
     */
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
        (viewModel as PayArrangementDetailsViewModel)
            .run {
                Flowable.combineLatest(
                    installmentsFlow,
                    enrollmentFlow,
                    Either.binaryZip(InstallmentItemsMapper)
                ).map(StateRelayMapper)
            }
    })
}
