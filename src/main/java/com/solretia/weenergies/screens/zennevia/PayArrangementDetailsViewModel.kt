package com.solretia.weenergies.screens.zennevia

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentArrangementService
import app.account.domain.flatMapSingle
import app.analytics.CollectionUtils
import app.api.trackLoading
import app.base.BaseViewModel
import app.base.ErrorType
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.ui.model.PaymentScheduleItem
import app.zennevia.ActiveInstallmentsFilter
import app.zennevia.DetailsBalanceMapper
import app.zennevia.InstallmentItemsMapper
import app.zennevia.KeptInstallmentsMapper
import app.zennevia.refreshableFlowable
import arrow.core.Either
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The selected account's payment arrangement once the account is in one: the pending plan's down
 * payment, due date, schedule and terms, and the active plan's past due, paid and remaining
 * installments (each list folded until its row is tapped).
 */
class PayArrangementDetailsViewModel(
    val accountsStore: AccountsDataStore,
    payArrangementDataStore: PaymentArrangementService,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PayArrangementDetailsViewModel>() {

    /** The arrangement of the account selected when subscribed, loaded again on each refresh. */
    val accountDetails: Flowable<Either<DataError, PaymentArrangementDetails>> = refreshableFlowable {
        accountsStore.selectedAccountId()
            .firstOrError()
            .flatMap { it.flatMapSingle { accountId -> payArrangementDataStore.getPaymentArrangement(accountId) } }
    }.trackLoading(loadingSpinnerViewModel)

    /** The installments after the down payment, in their order. */
    val installmentsFlow: Flowable<Either<DataError, List<PayArrangementDetailsModel.Installment>>> =
        accountDetails.map { result ->
            result.map { details -> details.fullAccessContent?.installments.orEmpty().filterNot { it.isForDownPayment } }
        }

    /** Whether the plan has begun; until then its installments read as items of the bills to come. */
    val enrollmentFlow: Flowable<Either<DataError, Boolean>> =
        accountDetails.map { result -> result.map { details -> details.enrolledState == EnrolledState.ENROLLED } }

    /** The plan's terms, one paragraph each; empty when it has none. */
    val appealTerms: Flowable<Either<ErrorType, String>> =
        accountDetails.map { result ->
            result.map { details -> details.fullAccessContent?.appealTerms.orEmpty().joinToString("\n\n") }.toUiResult()
        }

    /**
     * The screens' Done: the account whose arrangement was shown, and whether it was the pending
     * plan's screen (true) or the active plan's (false); the host closes on it.
     */
    val errorState = DoneState()

    class DoneState {
        val subject = LatestValueProcessor.create<Either<ErrorType, Pair<String, Boolean>>>()
    }

    val paidExpandedProcessor: BehaviorProcessor<Either<ErrorType, Boolean>> = BehaviorProcessor.createDefault(Either.Right(false))
    val remainingExpandedProcessor: BehaviorProcessor<Either<ErrorType, Boolean>> = BehaviorProcessor.createDefault(Either.Right(false))

    fun balanceState(): Flowable<Either<ErrorType, ResourceText>> =
        accountDetails.map { result -> result.map(DetailsBalanceMapper).toUiResult() }

    /** The sum of the installments already kept. */
    fun paidTotal(): Flowable<Either<ErrorType, ResourceText>> =
        accountDetails.map { result ->
            result.map { details -> CollectionUtils.toCurrencyText(KeptInstallmentsMapper(details).sumOf { it.amount }) }.toUiResult()
        }

    fun paidBreakdown(): Flowable<Either<ErrorType, List<PaymentScheduleItem>>> =
        accountDetails.map { result ->
            result.map { details -> InstallmentItemsMapper(KeptInstallmentsMapper(details), true) }.toUiResult()
        }

    fun paidBreakdownVisible(): Flowable<Either<ErrorType, Boolean>> = paidExpandedProcessor

    fun outstandingBalance(): Flowable<Either<ErrorType, ResourceText>> =
        accountDetails.map { result ->
            result.map { details -> CollectionUtils.toCurrencyText(details.fullAccessContent?.outstandingBalance ?: 0.0) }.toUiResult()
        }

    /** How many installments are still to be paid. */
    fun remainingInstallmentsTotal(): Flowable<Either<ErrorType, Int>> =
        accountDetails.map { result ->
            result.map { details -> details.fullAccessContent?.remainingInstallmentCount ?: 0 }.toUiResult()
        }

    fun remainingInstallments(): Flowable<Either<ErrorType, List<PaymentScheduleItem>>> =
        accountDetails.map { result ->
            result.map { details -> InstallmentItemsMapper(ActiveInstallmentsFilter(details), false) }.toUiResult()
        }

    fun remainingBreakdownVisible(): Flowable<Either<ErrorType, Boolean>> = remainingExpandedProcessor

    fun termsVisible(): Flowable<Either<ErrorType, Boolean>> = appealTerms.map(TermsValidityMapper2)

    /** No connection stays itself; any other load error shows as the general one. */
    private fun <T> Either<DataError, T>.toUiResult(): Either<ErrorType, T> =
        mapLeft { error -> if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError }
}
