/*
 * On Either.Right the status container becomes VISIBLE when result.i is true and GONE otherwise;
 * on Either.Left result.i is passed to the fragment's showError.
 */
package com.solretia.weenergies.screens.stormmode

import android.view.View
import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import p.b.a
import arrow.core.Either
import p.b.i

class StatusVisibilityConsumer(val viewModel: StormModeViewModel, val fragment: StormModeFragment) :
    (a<ErrorType, Boolean>) -> Unit {
    override fun invoke(result: a<ErrorType, Boolean>) {
        when (result) {
            is Either.Right -> fragment.statusContainer
                .visibility = if (result.i) View.VISIBLE else View.GONE
            is Either.Left -> fragment.showError(result.i)
        }
    }
}
