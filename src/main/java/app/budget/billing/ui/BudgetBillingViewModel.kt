/*
 * Supplies the streams for the budget billing screen. currentAccount feeds accountEligible and the
 * account name. The selected account id drives budgetBillingStatus. hasBillingContent combines
 * that status with eligibility, and enrollmentLabelStream combines the result with eligibility
 * again to pick icon and accessibility ids. Events groups the processors that consumers such as
 * BudgetConfirmationConsumer and IneligibleMessagesConsumer push dialog parameters into.
 */
package app.budget.billing.ui

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.ProfileDataStore
import app.account.domain.flatMapToSingle
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.UiModelResults
import app.common.LoadingSpinnerViewModel
import app.base.PublisherDeferrer
import arrow.core.Either as Result
import app.shared.PaymentOptionsStore
import app.analytics.CollectionUtils
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BudgetBillingStatus
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import p.b.value
import r.a.Rx.s
import app.common.LatestValueProcessor

class BudgetBillingViewModel(
    val analyticsReporter: MainView,
    val accountsDataStore: AccountsDataStore,
    val paymentOptionsDataStore: PaymentOptionsDataStore,
    val profileDataStore: ProfileDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<BudgetBillingViewModel>() {
    /**
     * Converts only the error side, for any success type A. NetworkError becomes
     * NoInternetConnectionError and every other DataError becomes GeneralError, the same rule the
     * standalone mappers use.
     */
    class ResultErrorMapper<A> : Function<Result<DataError, A>, Result<ErrorType, A>> {
        override fun apply(result: Result<DataError, A>): Result<ErrorType, A> =
            when (result) {
                is Result.Right -> Result.Right(result.value)
                is Result.Left -> UiModelResults.toErrorResult(
                    if (result.value is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
    }

    val events = Events()
    /**
     * Each field is a LatestValueProcessor of Result values. A Left carries an ErrorType, and a
     * Right carries Unit or the dialog parameters to show.
     */
    class Events : PublisherDeferrer<Events>() {
        val closeEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val enrollEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val unenrollEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val retryEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val backEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val dialogEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val confirmationDialogs: LatestValueProcessor<Result<ErrorType, UnenrollDialogParams>> =
            LatestValueProcessor.create()
        val errorEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val refreshEvents: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val ineligibleDialogs: LatestValueProcessor<Result<ErrorType, IneligibleDialogParams>> =
            LatestValueProcessor.create()
    }

    /**
     * Takes only the first value of the selected-and-not-restricted check. firstOrError makes the
     * Single fail if that stream completes without emitting, and withLoadingSpinner ties the work
     * to loadingSpinnerViewModel.
     */
    val canEnroll: Flowable<Result<DataError, Boolean>> = CollectionUtils.withLoadingSpinner(
        ResetCalculationAction.fromSingle {
            PaymentOptionsStore.isSelectedAndNotRestricted(accountsDataStore)
                .firstOrError()
        },
        loadingSpinnerViewModel
    )
    val currentAccount: Flowable<Result<DataError, Account>> = PaymentOptionsStore.currentAccount(
        accountsDataStore,
        loadingSpinnerViewModel
    )
    /**
     * Keyed on selectedAccountId rather than on currentAccount, so the status and the account come
     * from separate streams.
     */
    val budgetBillingStatus: Flowable<Result<DataError, BudgetBillingStatus>> =
        accountsDataStore.selectedAccountId().s { result ->
            result.flatMapToSingle { accountID ->
                paymentOptionsDataStore.fetchBudgetBillingStatus(accountID)
            }
        }

    val accountEligible: Flowable<Result<DataError, Boolean>> = currentAccount.map(EligibilityMapper())

    /**
     * Starts as Right(false), so every subscriber receives a value at once and later subscribers
     * get the latest one. toSerialized keeps onNext calls from several threads from overlapping.
     */
    val enrollmentSubject: FlowableProcessor<Result<DataError, Boolean>> =
        BehaviorProcessor.createDefault<Result<DataError, Boolean>>(Result.Right(false))
            .toSerialized()

    /**
     * This subscription is held in disposables and wraps the status stream with the spinner, so it
     * runs as soon as the view model is built, whether or not the UI has subscribed. The
     * closeEvents push then seeds a Unit success as the first close value.
     */
    init {
        CollectionUtils.addDisposable(
            disposables,
            CollectionUtils.withLoadingSpinner(budgetBillingStatus, loadingSpinnerViewModel)
                .subscribe()
        )
        events.closeEvents.onNext(UiModelResults.unitResult)
    }

    fun accountNameStream(): Flowable<Result<ErrorType, String>> = currentAccount.map(AccountNameMapper())

    /**
     * combineLatest emits only after both accountEligible and hasBillingContent have emitted, then
     * again on each later change. ResultErrorMapper turns the DataError side into an ErrorType.
     */
    fun enrollmentLabelStream(): Flowable<Result<ErrorType, Pair<Int, Int>>> = Flowable.combineLatest(
        accountEligible,
        hasBillingContent(),
        CollectionUtils.liftToBiFunction(Result, EnrollmentLabelMapper())
    ).map(ResultErrorMapper<Pair<Int, Int>>())

    class EnrollmentLabelMapper : (Boolean, Boolean) -> Pair<Int, Int> {
        // Eligibility is checked first, so it wins over content. Traced with hasBillingContent:
        // eligible gives the enrolled label; not eligible with unenrolled messages gives
        // ineligible; not eligible with none gives not enrolled. Each pair holds a drawable id,
        // then an accessibility string id.
        override fun invoke(eligible: Boolean, hasContent: Boolean): Pair<Int, Int> =
            when {
                eligible -> Pair(
                    R.drawable.ic_label_enrolled,
                    R.string.accessibility_enrolled
                )
                hasContent -> Pair(
                    R.drawable.ic_label_ineligible,
                    R.string.accessibility_ineligible
                )
                else -> Pair(
                    R.drawable.ic_label_not_enrolled,
                    R.string.accessibility_not_enrolled
                )
            }
    }

    /**
     * Builds a new combined stream on each call, so each caller, including enrollmentLabelStream,
     * subscribes to budgetBillingStatus and accountEligible separately.
     */
    fun hasBillingContent(): Flowable<Result<DataError, Boolean>> = Flowable.combineLatest(
        budgetBillingStatus,
        accountEligible,
        CollectionUtils.liftToBiFunction(
            Result,
            BillingContentCombiner()
        )
    )
    class AccountNameMapper : Function<Result<DataError, Account>, Result<ErrorType, String>> {
        override fun apply(t: Result<DataError, Account>): Result<ErrorType, String> =
            when (val result = t.map(AccountDisplayName)) {
                is Result.Right -> Result.Right(result.value)
                is Result.Left -> UiModelResults.toErrorResult(
                    if (result.value is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
    }
    class EligibilityMapper : Function<Result<DataError, Account>, Result<DataError, Boolean>> {
        override fun apply(t: Result<DataError, Account>): Result<DataError, Boolean> =
            t.map(AccountEligibilityPredicate)
    }

    /**
     * Picks the message list that matches eligibility: enrolledMessages when eligible,
     * unenrolledMessages otherwise. Null content counts as no content and gives false.
     */
    class BillingContentCombiner : (BudgetBillingStatus, Boolean) -> Boolean {
        override fun invoke(
            status: BudgetBillingStatus,
            eligible: Boolean
        ): Boolean =
            status.content?.let { billingStatus ->
                if (eligible) {
                    billingStatus.enrolledMessages.isNotEmpty()
                } else {
                    billingStatus.unenrolledMessages.isNotEmpty()
                }
            } ?: false
    }
}
