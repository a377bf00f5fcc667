/*
 * Answers the carousel's unenroll tap with a confirmation dialog's title, body, cancel and confirm
 * texts, sent as a success on the view model's dateEvents.
 */
package app.client.core.screens.autopay.enrollment

import app.autopay.enrollment.AutopayViewModel
import app.budget.billing.ui.UnenrollDialogParams
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.models.AutopayStatus
import com.wecenergygroup.wps.R

/** The carousel's unenroll button: asks the user to confirm leaving autopay. */
class UnenrollClickHandler(private val viewModel: AutopayViewModel) : (AutopayStatus?, Boolean) -> Unit {
    /**
     * Neither argument is read, so every tap sends the same dialog whatever the status or
     * eligibility.
     */
    override fun invoke(status: AutopayStatus?, canEnroll: Boolean) {
        viewModel.events.dateEvents.onNext(Either.Right(UnenrollDialogParams(
            ResourceText(R.string.automatic_payment_unenroll_title),
            ResourceText(R.string.automatic_payment_unenroll_body),
            ResourceText(android.R.string.cancel),
            ResourceText(R.string.automatic_payment_unenroll_confirm))))
    }
}
