/*
 * Turns an account name result into an unenroll confirmation dialog. A Right builds
 * UnenrollDialogParams with a fixed title, cancel and confirm texts, and a message that embeds the
 * account name. The consumer pushes these into the view model's confirmationDialogs processor. A
 * Left is dropped, so no dialog and no error event is emitted.
 */
package app.budget.billing.ui

import app.base.ErrorType
import app.common.ResourceText
import arrow.core.Either as Result
import com.wecenergygroup.wps.R
import io.reactivex.functions.Consumer
import p.b.value

class BudgetConfirmationConsumer<T>(
    val viewModel: BudgetBillingViewModel
) : Consumer<Result<ErrorType, String>> {
    override fun accept(result: Result<ErrorType, String>) {
        when (result) {
            is Result.Right -> {
                val accountName = result.value
                // The dialog is always wrapped in Result.Right, so subscribers to
                // confirmationDialogs only see Left values that come from elsewhere.
                viewModel.events.confirmationDialogs.onNext(
                    Result.Right(
                        UnenrollDialogParams(
                            title = ResourceText(R.string.budget_confirmation_dialog_title),
                            message = ResourceText(
                                R.string.budget_confirmation_dialog_message,
                                accountName
                            ),
                            negativeActionText = ResourceText(R.string.budget_confirmation_dialog_cancel),
                            positiveActionText = ResourceText(R.string.budget_confirmation_dialog_confirm)
                        )
                    )
                )
            }
            is Result.Left -> Unit
        }
    }
}
