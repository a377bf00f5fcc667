package app.zennevia

import app.account.domain.DataError
import app.analytics.forwarding.MainView
import app.base.UiModelResults
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.DisplayMessage

// The info carousel's navigation under the names its consumers push. The carousel's button goes,
// for an account on no plan, on to the plans offered (unenrolled); for a restricted customer, to
// the offer to verify (disabled), whose "Verify" opens identity verification (navBackToArrangements,
// the carousel's retryNavigation); the reasons an account can't enrol show in the ineligibility
// dialog (amountNavigation, which the carousel shows).
val PaymentArrangementViewModel.NavigationSubjects.unenrolled get() = successNavigation
val PaymentArrangementViewModel.NavigationSubjects.enrollment get() = pendingNavigation
val PaymentArrangementViewModel.NavigationSubjects.disabled get() = selveNexNavigation
val PaymentArrangementViewModel.NavigationSubjects.ineligibleDialog get() = amountNavigation
val PaymentArrangementViewModel.NavigationSubjects.navBackToArrangements get() = retryNavigation

/** The reasons the selected account can't enrol. */
val PaymentArrangementViewModel.ineligibilityReasons get() = ineligibilityReasonsSelector

/** A restricted customer asked to verify (the increase-access analytics event). */
fun MainView.reportDisabled() = hideOffline()
/** The reasons shown (the pay arrangement ineligibility analytics event, one per reason). */
fun MainView.reportIneligibility(reasons: List<DisplayMessage>) = showMessages(reasons)

/** The ineligibility dialog's texts under the names the carousel's consumer gives the buttons. */
fun IneligibleDialogParams(
    title: ResourceText,
    message: ResourceText,
    bodyToHighlight: ResourceText,
    highlightContentDescription: ResourceText
) = app.budget.billing.ui.IneligibleDialogParams(title, message, bodyToHighlight, highlightContentDescription)

/** The confirmation's Done, once the selected account is read again: the flow closes. */
class AccountsSuccessHandler(private val viewModel: PaymentArrangementViewModel) : (Either<DataError, Account>) -> Unit {
    override fun invoke(result: Either<DataError, Account>) {
        if (result is Either.Right) viewModel.navigationSubjects.closeNavigation.onNext(UiModelResults.unitResult)
    }
}
