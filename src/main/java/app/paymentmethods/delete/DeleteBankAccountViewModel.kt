/*
 * Deletes a bank account through the payment method service with the loading spinner attached,
 * then pushes exactly one outcome per call onto the state's messageEvents subject. Success emits
 * Right with the inherited paymentMethodId. Failure emits an error result:
 * NoInternetConnectionError for a network DataError, otherwise a confirmation dialog with
 * bank-account-specific title and message and an OK button. The same state object is exposed to
 * the base class as its events, so subscribers there see these emissions.
 */
package app.paymentmethods.delete

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.analytics.loadingSpinner
import io.reactivex.rxkotlin.plusAssign
import app.base.ErrorType
import app.base.UiModelResults
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.subscribeBy
import p.b.a
import arrow.core.Either
import p.b.i

class DeleteBankAccountViewModel(
    bankAccountId: String,
    private val paymentMethodsDataStore: PaymentMethodService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
) : DeletePaymentMethodViewModel<DeleteBankAccountViewModel, DeleteBankAccountViewModel.DeleteBankAccountState>(
    bankAccountId,
    paymentMethodsDataStore,
    loadingSpinnerViewModel
) {

    /**
     * Created once per view model; the events getter below returns this same instance rather than
     * a new one.
     */
    val state = DeleteBankAccountState()

    override val events: DeletePaymentMethodViewModel.DeletePaymentMethodEvents<DeleteBankAccountState> get() = state

    override fun deletePaymentMethod() {
        // The subscription is kept in the inherited disposables collection, so it lives and ends
        // with that collection.
        disposables += paymentMethodsDataStore.deletePaymentMethod(paymentMethodId)
            .loadingSpinner(loadingSpinnerViewModel)
            .subscribeBy {
                state.messageEvents.onNext(
                    when (it) {
                        is Either.Right -> Either.Right(paymentMethodId)
                        is Either.Left -> {
                            val error = it.i
                            // Built on every failure but only used when the failure is not a
                            // network error.
                            val unableToDeleteError: ErrorType = ErrorType.ConfirmationDialog(
                                title = ResourceText(R.string.delete_bank_account_unable_to_delete_title),
                                message = ResourceText(R.string.delete_bank_account_unable_to_delete_message),
                                positive = ResourceText(R.string.general_ok)
                            )
                            UiModelResults.toErrorResult(
                                if (error is DataError.NetworkError) {
                                    ErrorType.NoInternetConnectionError
                                } else {
                                    unableToDeleteError
                                }
                            )
                        }
                    }
                )
            }
    }

    class DeleteBankAccountState : DeletePaymentMethodViewModel.DeletePaymentMethodEvents<DeleteBankAccountState>()
}
