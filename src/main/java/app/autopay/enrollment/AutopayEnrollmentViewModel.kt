package app.autopay.enrollment

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.flatMapFlowable
import app.account.domain.flatMapSingle
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import arrow.core.Either as Result
import app.base.UiModelResults
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.analytics.CollectionUtils
import app.ui.ErrorState
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.CardType
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import p.b.value
import p.b.error
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.base.submitResult
import app.chart.SupportPhoneNumber
import app.makepayment.PaymentItem
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.functions.Consumer

/**
 * Resolves the account id from an override or the accounts store, and exposes the linked bank
 * account state derived from it.
 */
class AutopayEnrollmentViewModel(
    val accountsDataStore: AccountsDataStore,
    val paymentOptionsDataStore: PaymentOptionsDataStore,
    val paymentMethodsDataStore: PaymentMethodService,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val analyticsReporter: MainView,
    val fromSettings: Boolean
) : BaseViewModel<AutopayEnrollmentViewModel>() {

    /** The manage autopay screen's names for [events]' streams: those the enrollment screen acts on the same way. */
    class State(events: AutopayEnrollmentEvents) {
        /** The payment methods screen opens ([AutopayEnrollmentEvents.continueClicks]). */
        val showPaymentMethods = events.continueClicks
        /** The picked account's autopay is updated ([AutopayEnrollmentEvents.bankNameInputs]). */
        val confirmPayAccount = events.bankNameInputs
        /** The selection is left and the flow closes ([AutopayEnrollmentEvents.reloadClicks]). */
        val exitEnrollment = events.reloadClicks
    }

    class AutopayEnrollmentEvents : PublisherDeferrer<AutopayEnrollmentEvents>() {
        val continueClicks: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val cancelClicks: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        val errorMessages: LatestValueProcessor<Result<ErrorType, String>> = LatestValueProcessor.create()
        val errorStates: LatestValueProcessor<Result<ErrorType, ErrorState>> = LatestValueProcessor.create()
        val bankNameInputs: LatestValueProcessor<Result<ErrorType, String>> = LatestValueProcessor.create()
        val accountNumberInputs: LatestValueProcessor<Result<ErrorType, String>> = LatestValueProcessor.create()
        val reloadClicks: LatestValueProcessor<Result<ErrorType, Unit>> = LatestValueProcessor.create()
        /** The support number the selection screen offers to call. */
        val showSupportCall: LatestValueProcessor<Result<ErrorType, SupportPhoneNumber>> = LatestValueProcessor.create()
        /** The earlier pick when a new one differs from the linked bank account ([errorMessages], from [selectAccount]). */
        val accountChanged get() = errorMessages
        /** A tap on the payment methods link: the screen opens the saved payment methods ([cancelClicks]). */
        val openPaymentMethods get() = cancelClicks
        /** The pick that the save button goes on with ([accountNumberInputs]). */
        val accountUiResults get() = accountNumberInputs
    }

    val events = AutopayEnrollmentEvents()

    /** [events] under the name the save button's action reads them by. */
    val subjects get() = events

    /**
     * Starts as an empty success, which accountFlow treats as no override and so follows the
     * accounts store.
     */
    val accountIdOverride: BehaviorProcessor<Result<DataError, String>> =
        BehaviorProcessor.createDefault(Result.Right(""))

    /**
     * Holds the previous selection; selectAccount reads it before storing the new id.
     */
    val selectedAccountId: BehaviorProcessor<Result<DataError, String>> =
        BehaviorProcessor.createDefault(Result.Right(""))

    /**
     * Must stay below accountIdOverride because accountFlow reads that field during construction;
     * declared later, it would still be null here. Both states take only the first emission, so
     * later overrides do not update them.
     */
    val bankAccountState: Single<Result<ErrorType, ResourceText>> =
        accountFlow()
            .firstOrError()
            .map(AccountStatusMapper)

    val autopayEnabledState: Single<Result<ErrorType, Boolean>> =
        accountFlow()
            .firstOrError()
            .map(BankAccountMapper)

    /** The selection screen's title ([bankAccountState]). */
    val toolbarTitle get() = bankAccountState

    /** Whether the selection screen shows its save button ([autopayEnabledState]). */
    val saveButtonVisible get() = autopayEnabledState

    /** The current pick ([selectedAccountId]) under the name the save button's action reads it by. */
    val selectedAcctIdProcessor get() = selectedAccountId

    /**
     * The selection list's rows: the linked bank account, then the other saved bank accounts, the
     * add row and the footer ([BankAccountItemsBuilder]); failures map as in AccountStatusMapper.
     */
    val items: Flowable<Result<ErrorType, List<PaymentItem>>>
        get() = Flowable.combineLatest(
            paymentMethodsDataStore.paymentCards().toFlowable(),
            accountFlow(),
            CollectionUtils.combineResults(Result, BankAccountItemsBuilder(this))
        ).map { result ->
            result.mapLeft { error ->
                if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            }
        }

    /** What the list's rows hand on when tapped ([BankAccountItemsBuilder]). */
    val formSubjects = FormSubjects()

    inner class FormSubjects {
        /** A bank account row's payment method: its id becomes the pick ([selectAccount]); null picks nothing. */
        fun <T : PaymentMethod?> async(): Consumer<T> = Consumer { method -> method?.let { selectAccount(it.id) } }

        /** The add row's [NoStatus]: a new bank account is to be entered ([AutopayEnrollmentEvents.continueClicks]). */
        val autopayStatusSubject: Consumer<NoStatus> = Consumer { events.continueClicks.onNext(Result.Right(Unit)) }
    }

    /** The footer's link to the payment options. */
    val autopayStatusSubject = AutopayStatusSubject()

    inner class AutopayStatusSubject {
        /** The saved payment methods open, where the autopay bank account is changed ([AutopayEnrollmentEvents.openPaymentMethods]). */
        fun initAutopayAccounts() = events.openPaymentMethods.onNext(Result.Right(Unit))
    }

    /**
     * Links the bank account [id] to the account for autopay; the result, the bank account id,
     * goes out on bankNameInputs.
     */
    fun saveSelectedAccount(id: String) {
        CollectionUtils.addDisposable(
            disposables,
            accountsDataStore.accountFlow()
                .firstOrError()
                .flatMap { account ->
                    account.flatMapSingle { accountId ->
                        paymentOptionsDataStore.updateBankAccount(accountId, id).map { result -> result.map { id } }
                    }
                }
                .subscribeBy(onSuccess = { result -> events.bankNameInputs.submitResult(result) })
        )
    }

    /**
     * switchMap drops the inner stream of a stale override, so only the latest override drives the
     * result.
     */
    fun accountFlow(): Flowable<Result<DataError, AutopayBankAccount?>> =
        accountIdOverride.switchMap { overrideResult ->
            overrideResult.flatMapFlowable { overrideAccount -> accountOverrideFor(overrideAccount) }
                .switchMapSingle {
                    // Each emitted id starts a new autopay status request for that account, and
                    // switchMapSingle cancels one still in flight.
                    it.flatMapSingle {
                        paymentOptionsDataStore.fetchAutopayStatus(it).map(BankAccountResultMapper)
                    }
                }
                .map(AccountOverrideSelectorMapper)
        }

    /**
     * Takes one snapshot of the bank account and the previous selection, then stores the new id.
     */
    fun selectAccount(id: String) {
        CollectionUtils.addDisposable(
            disposables,
            Flowable.combineLatest(
                accountFlow(),
                selectedAccountId,
                CollectionUtils.combineResults(Result, BankAccountIdPairing)
            )
                .firstOrError()
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Result.Left -> this.selectedAccountId.onNext(Result.Right(id))
                        is Result.Right -> {
                            val bankAccount = result.value.first
                            // This is the value before this call, and the error message carries it
                            // rather than the new id.
                            val selectedAccountId = result.value.second
                            // firstOrError has already taken its item, so this emission does not
                            // re-enter this subscriber.
                            this.selectedAccountId.onNext(Result.Right(id))
                            // An empty id, or no linked bank account, never raises a message.
                            if (bankAccount != null && id.isNotEmpty() && bankAccount.id != id) {
                                events.errorMessages.onNext(
                                    Result.Right(selectedAccountId)
                                )
                            }
                        }
                    }
                })
        )
    }

    /**
     * Null, or a type that is neither bank nor card, maps to ResourceText(0).
     */
    fun CardType?.cardTypeLabel(): ResourceText {
        return when {
            this == null -> ResourceText(0)
            isBank() -> ResourceText(CollectionUtils.toBankAccountType(this).descriptionRes)
            isCard() -> CollectionUtils.resourceFromString(CollectionUtils.toCardBrand(this).description)
            else -> ResourceText(0)
        }
    }

    /** [type]'s label for a row's "ending in" text ([cardTypeLabel]). */
    @JvmName("cardTypeLabelOf")
    fun cardTypeLabel(type: CardType?): ResourceText = type.cardTypeLabel()

    /**
     * A non-empty override resubscribes to accountIdOverride itself; an empty one follows the
     * accounts store.
     */
    private fun accountOverrideFor(
        overrideAccount: String
    ): Flowable<Result<DataError, String>> {
        return when {
            overrideAccount.isNotEmpty() -> accountIdOverride
            else -> accountsDataStore.accountFlow()
        }
    }

    /**
     * The title: an update with a linked bank account, else a choice (AccountNicknameFieldLabel).
     */
    internal object AccountStatusMapper : Function<Result<DataError, AutopayBankAccount?>, Result<ErrorType, ResourceText>> {

        override fun apply(result: Result<DataError, AutopayBankAccount?>): Result<ErrorType, ResourceText> {
            val mapped = result.map(AccountNicknameFieldLabel)
            return when (mapped) {
                is Result.Right -> Result.Right(mapped.value as ResourceText)
                is Result.Left -> {
                    val errorType = if (mapped.error is DataError.NetworkError) {
                        ErrorType.NoInternetConnectionError
                    } else {
                        ErrorType.GeneralError
                    }
                    UiModelResults.toErrorResult(errorType)
                }
            }
        }
    }

    /**
     * Pairs the bank account with the previously selected id for selectAccount.
     */
    private object BankAccountIdPairing : (AutopayBankAccount?, String) -> Pair<AutopayBankAccount?, String> {
        override fun invoke(account: AutopayBankAccount?, p2: String): Pair<AutopayBankAccount?, String> {
            return account to p2
        }
    }

    /**
     * True with no linked bank account (NullBankAccountPredicate); failures map the same way as
     * in AccountStatusMapper.
     */
    internal object BankAccountMapper : Function<Result<DataError, AutopayBankAccount?>, Result<ErrorType, Boolean>> {

        override fun apply(result: Result<DataError, AutopayBankAccount?>): Result<ErrorType, Boolean> {
            val mapped = result.map(NullBankAccountPredicate)
            return when (mapped) {
                is Result.Right -> Result.Right(mapped.value as Boolean)
                is Result.Left -> {
                    val errorType = if (mapped.error is DataError.NetworkError) {
                        ErrorType.NoInternetConnectionError
                    } else {
                        ErrorType.GeneralError
                    }
                    UiModelResults.toErrorResult(errorType)
                }
            }
        }
    }
}
