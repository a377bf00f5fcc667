/*
 * Opens an in-app web page when the view model emits a string resource id, or shows the error from
 * a Left result.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.screens.web.WebActivity
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import com.wecenergygroup.wps.R
import arrow.core.Either as Result
import p.b.value

class DefaultWebObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, Int>, Unit> {
    override fun invoke(result: Result<ErrorType, Int>) {
        // The Right value is a resource id, not a URL. getString resolves it to text before
        // WebActivity starts with the default web layout.
        when (result) {
            is Result.Right -> WebActivity.launcher.start(
                fragment.requireContext(),
                fragment.getString(result.value),
                R.layout.activity_web_default
            )
            is Result.Left -> fragment.showError(result.value)
        }
        return
    }
}
