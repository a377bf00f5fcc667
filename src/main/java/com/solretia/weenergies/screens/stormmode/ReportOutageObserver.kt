/*
 * Opens the report outage screen when the view model signals a request, or shows the error from a
 * Left result.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.screens.outages.ReportOutageActivity
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import arrow.core.Either as Result
import p.b.value

class ReportOutageObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, Unit>, Unit> {
    override fun invoke(result: Result<ErrorType, Unit>) {
        // requireContext throws if the fragment is detached when the signal arrives.
        when (result) {
            is Result.Right -> ReportOutageActivity.start(fragment.requireContext())
            is Result.Left -> fragment.showError(result.value)
        }
        return
    }
}
