/*
 * Opens the storm mode bill screen when the view model signals a request, or shows the error from
 * a Left result.
 */
package com.solretia.weenergies.screens.stormmode

import android.content.Intent
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import arrow.core.Either as Result
import p.b.value

class MyBillObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, Unit>, Unit> {
    override fun invoke(result: Result<ErrorType, Unit>) {
        // The Unit payload only signals the request. requireContext throws if the fragment is no
        // longer attached.
        when (result) {
            is Result.Right -> fragment.requireContext().let { context ->
                context.startActivity(Intent(context, StormModeMyBillActivity::class.java))
            }
            is Result.Left -> fragment.showError(result.value)
        }
    }
}
