/*
 * Opens the storm mode intro screen when the view model signals a request, or shows the error from
 * a Left result.
 */
package com.solretia.weenergies.screens.stormmode

import android.content.Intent
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import arrow.core.Either as Result
import p.b.value

class StormModeIntroObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, Unit>, Unit> {
    override fun invoke(result: Result<ErrorType, Unit>) {
        // The Unit payload only triggers navigation, and the Intent carries no extras.
        when (result) {
            is Result.Right -> fragment.requireContext().let { context ->
                context.startActivity(Intent(context, StormModeIntroActivity::class.java))
            }
            is Result.Left -> fragment.showError(result.value)
        }
        return
    }
}
