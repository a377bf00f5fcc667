package app.client.core.screens.autopay.enrollment

import app.autopay.enrollment.AutopayViewModel
import app.base.unitResult
import app.budget.billing.ui.IneligibleDialogParams
import app.common.ResourceText
import arrow.core.Either
import com.wecenergygroup.wps.R

/**
 * The carousel's primary button: an account with restricted access is offered more access, one
 * that can't enroll is told why, any other (enrolled or not) goes on to the bank account choice.
 */
class EnrollClickHandler(private val viewModel: AutopayViewModel) : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(isEnrolled: Boolean, canEnroll: Boolean, isRestricted: Boolean) {
        when {
            isRestricted -> viewModel.events.navigateEvents.onNext(unitResult)
            !isEnrolled && !canEnroll -> viewModel.events.dateTypeEvents.onNext(Either.Right(IneligibleDialogParams(
                ResourceText(R.string.automatic_payment_ineligible_title),
                ResourceText(R.string.automatic_payment_ineligible_body),
                ResourceText.EMPTY,
                ResourceText(R.string.dismiss))))
            else -> viewModel.checkAutopayEnabled()
        }
    }
}
