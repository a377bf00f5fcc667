/*
 * Opens the outages web page when the view model emits a string resource id, or shows the error
 * from a Left result.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.screens.web.WebActivity
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import com.wecenergygroup.wps.R
import arrow.core.Either as Result
import p.b.value

class OutagesWebObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, Int>, Unit> {
    override fun invoke(result: Result<ErrorType, Int>) {
        // The resource id is resolved with getString, and WebActivity is told to use the outages
        // web layout rather than the default one.
        when (result) {
            is Result.Right -> WebActivity.launcher.start(
                fragment.requireContext(),
                fragment.getString(result.value),
                R.layout.activity_web_outages
            )
            is Result.Left -> fragment.showError(result.value)
        }
        return
    }
}
