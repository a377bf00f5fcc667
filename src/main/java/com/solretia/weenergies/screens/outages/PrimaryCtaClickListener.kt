/*
 * Handles the primary button of the fuses-and-breakers step, where mode chooses how the step's
 * result is routed. Both modes cast target to OutageReportCheckFusesBreakersFragment, map
 * checkFusesBreakersProcessor and pass the value to a success handler. Mode 0 uses
 * OutageTabsStateMapper with ResultConsumer, and mode 1 uses ResultMapper with
 * StatusResultHandler. The subscription is added to the view model's disposables, not to anything
 * tied to the view. b.g sits in a finally block, so it runs even when the cast or subscribe
 * throws.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import app.analytics.CollectionUtils
import app.outage.report.OutageTabsStateMapper
import app.outage.report.ResultConsumer
import app.outage.report.ResultMapper
import app.outage.report.StatusResultHandler
import e.d.a.c.b
import io.reactivex.rxkotlin.subscribeBy

class PrimaryCtaClickListener(private val mode: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                b.e(b.c.Clicked, view)
                val it = target as OutageReportCheckFusesBreakersFragment
                try {
                    it.viewModel.let { vm ->
                        CollectionUtils.addDisposable(
                            vm.disposables,
                            vm.checkFusesBreakersProcessor.map(
                                OutageTabsStateMapper(
                                    vm
                                )
                            ).firstOrError().subscribeBy(onSuccess =
                            ResultConsumer
                            )
                        )
                    }
                } finally {
                    b.g(b.c.Clicked)
                }
            }
            1 -> {
                b.e(b.c.Clicked, view)
                val it = target as OutageReportCheckFusesBreakersFragment
                try {
                    it.viewModel.let { vm ->
                        CollectionUtils.addDisposable(
                            vm.disposables,
                            vm.checkFusesBreakersProcessor.map(
                                ResultMapper(
                                    vm
                                )
                            ).firstOrError().subscribeBy(onSuccess =
                            StatusResultHandler
                            )
                        )
                    }
                } finally {
                    b.g(b.c.Clicked)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
