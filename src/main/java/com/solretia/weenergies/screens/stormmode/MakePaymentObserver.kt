/*
 * Starts the payment screen when the view model emits a string, or shows the error from a Left
 * result.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import arrow.core.Either as Result
import p.b.value

class MakePaymentObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, String>, Unit> {
    override fun invoke(result: Result<ErrorType, String>) {
        // The Right string goes unchanged to MakePaymentActivity.startActivity, and this observer
        // does not check it for empty text.
        when (result) {
            is Result.Right -> MakePaymentActivity.startActivity(fragment.requireContext(), result.value)
            is Result.Left -> fragment.showError(result.value)
        }
        return
    }
}
