/*
 * Shows the support call dialog for the phone number the view model emits, or the error from a
 * Left result.
 */
package com.solretia.weenergies.screens.stormmode

import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import arrow.core.Either as Result
import p.b.value

class ShowDialogObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment) : Function1<Result<ErrorType, SupportPhoneNumber>, Unit> {
    override fun invoke(result: Result<ErrorType, SupportPhoneNumber>) {
        // The dialog is attached to the parent fragment manager with a null tag, so it cannot be
        // looked up later by tag.
        when (result) {
            is Result.Right -> SupportCallDialogFragment.newInstance(result.value).show(fragment.parentFragmentManager, null)
            is Result.Left -> fragment.showError(result.value)
        }
        return
    }
}
