/*
 * Wraps the report view model's checkFusesBreakersUi in PublisherLiveData for the
 * fuses-and-breakers fragment. defer delays the cast and property read until subscription, so a
 * view model of another type fails there.
 */
package com.solretia.weenergies.screens.outages

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.outage.report.ReportOutageViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class SelectionPublisherSupplier(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<out Any>> {
    override fun invoke() = PublisherLiveData(
        Flowable.defer(
            Callable {
                with(viewModel as ReportOutageViewModel) {
                    checkFusesBreakersUi
                }
            }
        )
    )
}
