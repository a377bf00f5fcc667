/*
 * Drives the autopay enrollment and update screens as a reactive view model. Account,
 * payment-method and autopay-status data flow in from the data stores as Flowables of Either
 * results carrying DataError. Those meant for display are converted to ErrorType results, where a
 * network error becomes NoInternetConnectionError and any other error becomes GeneralError. User
 * actions take the first combined value of these streams and push results into shared processors
 * (amount, payment date, bank account, confirmation texts) and into the event processors of
 * ViewEventSubjects, which the screen observes. Every subscription is added to the base class's
 * disposables.
 */
package app.autopay.enrollment

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.TransactionDataStore
import app.account.domain.dataModelSuccess
import app.account.domain.flatMapSuccess
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.uiModelSuccess
import app.common.DateProvider
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.datastore.isSelectedAccountRestricted
import app.datastore.observeCurrentAccount
import app.makepayment.DatePickerConfig
import app.makepayment.PaymentAmount
import app.makepayment.PaymentAmountType
import app.makepayment.PaymentDate
import app.makepayment.PaymentDateOption
import app.makepayment.PaymentItem2
import app.budget.billing.ui.IneligibleDialogParams
import app.budget.billing.ui.UnenrollDialogParams
import app.chart.SupportPhoneNumber
import app.analytics.lift2
import app.analytics.lift3
import io.reactivex.rxkotlin.plusAssign
import app.analytics.withLoadingSpinner
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.CardType
import com.wecenergygroup.wps.R
import arrow.core.Either as Result
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import p.b.value
import p.b.error
import app.base.unitResult
import app.base.UiModelResults

/**
 * Property initializers and the init block run in declaration order, so the streams and processors
 * that init and getAutopayStatus use are declared above them; moving init higher would make it
 * read uninitialized fields.
 */
class AutopayViewModel(
        val analyticsReporter: MainView,
        val accountsDataStore: AccountsDataStore,
        val paymentMethodsDataStore: PaymentMethodService,
        val paymentOptionsDataStore: PaymentOptionsDataStore,
        val transactionDataStore: TransactionDataStore,
        dateProvider: DateProvider,
        val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AutopayViewModel>() {

    /**
     * When true, submitAutopay skips the first confirmation and goes straight to
     * showUpdateConfirmation; confirmationDetails reports the same flag.
     */
    var skipConfirmation = false

    var selectedDate: y.c.a.e? = null

    /**
     * Holds the one-shot screen events; State and several getters below expose the same instance
     * under other names.
     */
    val events = ViewEventSubjects()
    /**
     * Created without an initial value, so checkAutopayEnabled's combineLatest waits until init or
     * loadBankAccount has pushed a result into it.
     */
    val bankAccountSubject = BehaviorProcessor.create<Result<DataError, AutopayBankAccount?>>()
    /**
     * Written only by showUpdateConfirmation; getAutopayConfirmationParams and confirmationParams
     * read it.
     */
    val confirmationSubject = BehaviorProcessor.create<Result<DataError, AutopayConfirmationParams>>()

    /**
     * Also the gate for getAutopayStatus, which builds every autopay-status stream on top of this
     * one.
     */
    val isRestrictedAccount: Flowable<Result<DataError, Boolean>> =
            refresher.refreshSingle { accountsDataStore.isSelectedAccountRestricted().firstOrError() }
                    .withLoadingSpinner(loadingSpinnerViewModel)
    /**
     * Shared source for isEnrolled, currentBillDueDate, getAccountNumber, schedulePayment,
     * checkAutopayEnabled and the amount prefill in init.
     */
    val currentAccount = accountsDataStore.observeCurrentAccount(loadingSpinnerViewModel)

    val isEnrolled: Flowable<Result<DataError, Boolean>> = currentAccount.map { result ->
        result.map { account -> account.isAutopayEnrolled }
    }
    /**
     * Only cards whose type is BANK_SAVINGS count, so an empty card list or one without such a
     * card gives false.
     */
    val hasBankPaymentMethod: Flowable<Result<DataError, Boolean>> =
            refresher.refreshSingle { paymentMethodsDataStore.paymentCards() }
                    .map { result ->
                        result.map { cards -> cards.paymentCards.any { it.cardType == CardType.BANK_SAVINGS } }
                    }
                    .withLoadingSpinner(loadingSpinnerViewModel)
    /**
     * A null autopay status becomes an empty string rather than an error, so
     * showUpdateConfirmation still combines.
     */
    val nextBillDueDate: Flowable<Result<DataError, String>> = getAutopayStatus().map { result ->
        result.map { status -> status?.nextPaymentDate ?: "" }
    }
    /**
     * Looks up payment options for the selected account and keeps only their autopay-availability
     * flag; showUpdateConfirmation uses this flag to choose the warning text, and confirmUpdate
     * uses it to decide whether to finish.
     */
    val isAutopayAvailable: Flowable<Result<DataError, Boolean>> = accountsDataStore.selectedAccount()
            .flatMap { result -> result.flatMapSuccess { account -> paymentOptionsDataStore.paymentOptions(account) } }
            .map { result -> result.map { options -> options.isAutopayAvailable } }
            .withLoadingSpinner(loadingSpinnerViewModel)

    /**
     * Takes only the first autopay-status emission; init pushes its result into
     * bankAccountSubject.
     */
    val firstAutopayBankAccount: Single<Result<DataError, AutopayBankAccount?>> =
            getAutopayStatus().firstOrError().map { result ->
                result.map { status -> status?.content?.bankAccount }
            }

    /**
     * Starts as a success holding no amount, until init's prefill or setPaymentAmount replaces it.
     */
    val amountEntries = BehaviorProcessor.createDefault<Result<DataError, PaymentAmount?>>(null.dataModelSuccess)
    /**
     * Starts on today with the TODAY option, so the date card has a value before the user chooses.
     */
    val paymentDateProcessor = BehaviorProcessor.createDefault<Result<DataError, PaymentDate>>(
            PaymentDate(dateProvider.today(), PaymentDateOption.TODAY).dataModelSuccess
    )
    /**
     * Null when the account has no current bill; setPaymentDateType then emits nothing for the
     * due-date option.
     */
    val currentBillDueDate: Flowable<Result<DataError, y.c.a.e?>> = currentAccount.map { result ->
        result.map { account -> account.currentBill?.dueDate }
    }

    /**
     * Captured once at construction, so choosing TODAY later reuses this date rather than asking
     * dateProvider again.
     */
    val currentDate = dateProvider.today()

    /**
     * Each success from currentAccount overwrites amountEntries, including an amount the user has
     * already typed; errors leave the amount as it was.
     */
    init {
        // Prefill the amount with the amount due of the current account
        disposables += currentAccount.subscribe { result ->
            when (result) {
                is Result.Right -> amountEntries.onNext(
                        PaymentAmount(result.value.amountDue, PaymentAmountType.AMOUNT_DUE).dataModelSuccess
                )
                is Result.Left -> Unit
            }
        }

        // Seeds bankAccountSubject from the autopay status, which checkAutopayEnabled needs before
        // it can emit.
        disposables += firstAutopayBankAccount.subscribeBy(onSuccess = { bankAccountSubject.onNext(it) })

        // Emitted once during construction, before any screen outside this object can have
        // subscribed.
        events.dismissDialog.onNext(unitResult)
    }

    /**
     * Wraps each chosen date in a PaymentItem2 for display and converts a data error into a UI
     * error type.
     */
    val paymentDateStream: Flowable<Result<ErrorType, PaymentItem2>> = paymentDateProcessor.map { result ->
        when (val item = result.map { paymentDate -> PaymentItem2(paymentDate) }) {
            is Result.Right -> item.value.uiModelSuccess
            is Result.Left -> UiModelResults.toErrorResult(
                    if (item.error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
    }

    fun setPaymentAmount(amountText: String, type: PaymentAmountType, dismissDialog: Boolean) {
        // The entered text holds the amount in cents; only its digits count
        val newAmount = if (amountText.isNotEmpty()) {
            (amountText.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0) / 100.0
        } else {
            0.0
        }
        // Replaces any prefilled amount together with its type.
        amountEntries.onNext(PaymentAmount(newAmount, type).dataModelSuccess)
        if (dismissDialog) events.dismissEvents.onNext(unitResult)
    }

    /**
     * Pairs autopay availability with the caller's flag and acts only on the first pair; an error
     * result does nothing.
     */
    fun confirmUpdate(isUpdate: Boolean) {
        disposables += Flowable.combineLatest(
                isAutopayAvailable,
                Flowable.just(isUpdate.dataModelSuccess),
                Result.lift2(::Pair)
        ).firstOrError()
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Result.Right -> {
                            val (available, update) = result.value
                            // Only when autopay is available and this is an update does the flow
                            // close; every other combination shows the update confirmation.
                            if (available && update)
                                events.finishEvents.onNext(unitResult)
                            else
                                showUpdateConfirmation()
                        }
                        is Result.Left -> Unit
                    }
                })
    }

    /**
     * Each call builds a new stream on currentAccount.
     */
    fun getAccountNumber(): Flowable<Result<DataError, String>> = currentAccount.map { result ->
        result.map { account -> account.accountNumber }
    }

    /**
     * The restriction Boolean is ignored; only a success result goes on to fetch the autopay
     * status, which may be null. Each call creates a new chain, so each subscriber triggers its
     * own fetch.
     */
    fun getAutopayStatus(): Flowable<Result<DataError, AutopayStatus?>> =
            isRestrictedAccount.flatMap { result ->
                result.flatMapSuccess { paymentOptionsDataStore.autopayStatus() }
            }.withLoadingSpinner(loadingSpinnerViewModel)

    /**
     * Applies the same error mapping as paymentDateStream to the confirmation texts.
     */
    fun getAutopayConfirmationParams(): Flowable<Result<ErrorType, AutopayConfirmationParams>> =
            confirmationSubject.map { result ->
                when (result) {
                    is Result.Right -> result.value.uiModelSuccess
                    is Result.Left -> UiModelResults.toErrorResult(
                            if (result.error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                    )
                }
            }

    /**
     * Yields a pair of drawable id and accessibility string id. Enrollment is checked first, so an
     * enrolled account always gets the enrolled label whatever canEnroll says.
     */
    fun getStatusLabel(): Flowable<Result<ErrorType, Pair<Int, Int>>> =
            Flowable.combineLatest(isEnrolled, getCanEnroll(),
                    Result.lift2 { isEnrolled: Boolean, canEnroll: Boolean ->
                        when {
                            isEnrolled -> R.drawable.ic_label_enrolled to R.string.accessibility_enrolled
                            // Example: not enrolled and no eligible accounts gives the ineligible
                            // label; not enrolled with accounts gives the not-enrolled label.
                            !canEnroll -> R.drawable.ic_label_ineligible to R.string.accessibility_ineligible
                            else -> R.drawable.ic_label_not_enrolled to R.string.accessibility_not_enrolled
                        }
                    }).map { result ->
                when (result) {
                    is Result.Right -> result.value.uiModelSuccess
                    is Result.Left -> UiModelResults.toErrorResult(
                            if (result.error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                    )
                }
            }

    /**
     * True only when not enrolled and the autopay status lists at least one account; a null status
     * or an empty or null list gives false.
     */
    fun getCanEnroll(): Flowable<Result<DataError, Boolean>> =
            Flowable.combineLatest(getAutopayStatus(), isEnrolled,
                    Result.lift2 { status: AutopayStatus?, enrolled: Boolean ->
                        !enrolled && !status?.content?.accounts.isNullOrEmpty()
                    })

    /**
     * Each branch emits a dismiss event only after it has set a date.
     */
    fun setPaymentDateType(dateType: PaymentDateOption) {
        if (dateType == PaymentDateOption.TODAY) {
            paymentDateProcessor.onNext(PaymentDate(currentDate, dateType).dataModelSuccess)
            events.dismissEvents.onNext(unitResult)
        } else {
            // Takes only the first due-date value. A null due date or an error sets nothing and
            // dismisses nothing, so the chooser stays open.
            disposables += currentBillDueDate.firstOrError()
                    .subscribeBy(onSuccess = { result ->
                        when (result) {
                            is Result.Right -> result.value?.let { dueDate ->
                                paymentDateProcessor.onNext(PaymentDate(dueDate, dateType).dataModelSuccess)
                                events.dismissEvents.onNext(unitResult)
                            }
                            is Result.Left -> Unit
                        }
                    })
        }
    }

    /** With true the payment goes on the bill's due date, with false today. */
    fun setPaymentDateType(onDueDate: Boolean) =
            setPaymentDateType(if (onDueDate) PaymentDateOption.DUE_DATE else PaymentDateOption.TODAY)

    /** Back to the account choice after an enrollment the backend refused as an update. */
    fun editAccount() = checkAutopayEnabled()

    /** Back from the confirmation closes the flow. */
    fun navigateBack() = events.finishEvents.onNext(unitResult)

    /** Whether the confirmation shown after the update is the secondary one (the update skipped the first). */
    val confirmationDetails: Boolean get() = skipConfirmation

    /** Set by the secondary confirmation before it reads [confirmationParams]. */
    var secondaryEnrolled = false

    /** The texts of the confirmation screens. */
    val confirmationParams: Flowable<Result<DataError, AutopayConfirmationParams>> get() = confirmationSubject

    /** A payment for the current account now: the screen opens the payment screen for it ([ViewEventSubjects.messageEvents]). */
    fun schedulePayment() {
        // Emits the current account's id once; an error emits nothing.
        disposables += currentAccount.firstOrError().subscribeBy(onSuccess = { result ->
            if (result is Result.Right) events.messageEvents.onNext(result.value.id.uiModelSuccess)
        })
    }

    /** Whether the schedule confirmation confirms a change rather than an enrollment. */
    var isEditing = false

    /** Today, the earliest date a payment can be chosen for. */
    val today get() = currentDate

    /**
     * The getters from here on return the same objects or streams as the fields they name, under
     * the names the screens use.
     */
    val loadingState get() = loadingSpinnerViewModel

    val paymentAmountProcessor get() = amountEntries

    val paymentDateSubject get() = paymentDateProcessor

    val eventsPublisher get() = events

    val navigation get() = events

    /** The schedule confirmation's second button: not now, the flow closes. */
    fun onSecondaryAction() = events.finishEvents.onNext(unitResult)

    /**
     * The property's default getter would be getStatusLabel(), which clashes on the JVM with the
     * function of that name; the JvmName gives it a different name. Each read builds a new stream.
     */
    @get:JvmName("statusLabel")
    val statusLabel get() = getStatusLabel()

    /**
     * Same clash as statusLabel, here with getCanEnroll().
     */
    @get:JvmName("canEnroll")
    val canEnroll get() = getCanEnroll()

    /** Whether the account can enroll, which the carousel's buttons read. */
    val enrollmentDetails get() = getCanEnroll()

    /** Whether the account's access is restricted (the carousel's primary button offers more access then). */
    fun observeAccounts() = isRestrictedAccount

    /** Whether an automatic payment is pending, which leaving autopay cancels. */
    @get:JvmName("autopayStatus")
    val autopayStatus: Flowable<Result<DataError, Boolean>>
        get() = getAutopayStatus().map { result -> result.map { it?.content?.bankDraftDate != null } }

    val accountSource get() = accountsDataStore

    /**
     * Same object as refreshViewModelDisposables: the base class's disposables.
     */
    val subscriptions get() = disposables

    /** The chosen autopay bank account. */
    val autopayAccountProcessor get() = bankAccountSubject

    /** Whether the user has a bank account to pay from. */
    val paymentMethodCards get() = hasBankPaymentMethod

    /** A tap on the bank account card: the bank account is chosen again (the account choice, or adding one). */
    fun handleAction() = checkAutopayEnabled()

    /** The subscriptions that end with this view model. */
    val refreshViewModelDisposables get() = disposables

    /**
     * With skipConfirmation set, only the update confirmation path runs.
     */
    fun submitAutopay() {
        if (skipConfirmation) {
            showUpdateConfirmation()
        } else {
            // The account number and due date are combined only to check that both load; the
            // confirm event fires on the first success, and an error fires nothing.
            disposables += Flowable.combineLatest(
                    getAccountNumber(),
                    nextBillDueDate,
                    Result.lift2 { accountNumber: String, dueDate: String -> accountNumber to dueDate }
            ).firstOrError()
                    .subscribeBy(onSuccess = { result ->
                        if (result is Result.Right) events.confirmEvents.onNext(unitResult)
                    })
            // Emitted at once, without waiting for the combination above.
            events.submitEvents.onNext(unitResult)
        }
    }

    /**
     * The lambda pushes the confirmation texts into confirmationSubject as a side effect, and a
     * success then emits submitEvents. The account number is unused, but combineLatest still waits
     * for it to emit once.
     */
    fun showUpdateConfirmation() {
        disposables += Flowable.combineLatest(
                getAccountNumber(),
                nextBillDueDate,
                isAutopayAvailable,
                Result.lift3 { _: String, nextBillDueDate: String, showWarning: Boolean ->
                    val body1 = if (showWarning)
                        // With autopay available, the first body line is the warning that includes
                        // the next bill's due date; otherwise it is the plain line.
                        ResourceText(R.string.automatic_payment_update_confirmation_warnning_line1, nextBillDueDate)
                    else
                        ResourceText(R.string.automatic_payment_update_confirmation_line_1)
                    // The header stays empty; title and second body line are fixed texts.
                    confirmationSubject.onNext(
                            AutopayConfirmationParams(
                                    title = ResourceText(R.string.automatic_payment_update_confirmation_header),
                                    header = ResourceText.EMPTY,
                                    body1 = body1,
                                    body2 = ResourceText(R.string.automatic_payment_update_confirmation_line_2)
                            ).dataModelSuccess
                    )
                }
        ).firstOrError()
                .subscribeBy(onSuccess = { result ->
                    if (result is Result.Right) events.submitEvents.onNext(unitResult)
                })
    }

    /**
     * Fetches payment cards, then resolves the autopay bank account for the given id from them.
     * The result, success or error, replaces bankAccountSubject's value, which checkAutopayEnabled
     * reads.
     */
    fun loadBankAccount(accountId: String) {
        val bankAccount = paymentMethodsDataStore.paymentCards()
                .flatMap { result ->
                    result.flatMapSuccess { cards -> paymentOptionsDataStore.autopayBankAccount(accountId, cards) }
                }

        disposables += bankAccount.withLoadingSpinner(loadingSpinnerViewModel)
                .subscribeBy(onSuccess = { bankAccountSubject.onNext(it) })
    }

    /**
     * Waits until all three sources have a value, then acts on the first combination only.
     */
    fun checkAutopayEnabled() {
        disposables += Flowable.combineLatest(
                hasBankPaymentMethod,
                bankAccountSubject,
                currentAccount,
                Result.lift3(::Triple)
        ).firstOrError()
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Result.Right -> {
                            val (hasBankAccount, bankAccount, account) = result.value
                            // Example: no BANK_SAVINGS card and no autopay bank account gives
                            // errorEvents with a success Unit; a card or a bank account sends the
                            // account number on instead.
                            if (!hasBankAccount && bankAccount == null)
                                events.errorEvents.onNext(unitResult)
                            else
                                events.accountNumberEvents.onNext(account.accountNumber.uiModelSuccess)
                        }
                        is Result.Left -> events.errorEvents.onNext(UiModelResults.toErrorResult(ErrorType.GeneralError))
                    }
                })
    }

    /** The manage autopay screen's names for [events]' streams: those the enrollment screen opens the same screens on. */
    class State(events: ViewEventSubjects) {
        /** The secondary confirmation opens ([ViewEventSubjects.secondaryConfirmationEvents]). */
        val generalStatus = events.secondaryConfirmationEvents
        /** The confirmation opens ([ViewEventSubjects.confirmEvents]). */
        val confirmation = events.confirmEvents
        /** The update is done and the flow closes ([ViewEventSubjects.finishEvents]). */
        val updateComplete = events.finishEvents
    }

    /**
     * One processor per screen event; the getters at the end expose some of them under other
     * names.
     */
    class ViewEventSubjects : PublisherDeferrer<ViewEventSubjects>() {
        /**
         * Emitted once from the view model's init.
         */
        val dismissDialog = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val showDialog = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val errorEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val accountNumberEvents = LatestValueProcessor.create<Result<ErrorType, String>>()
        val confirmEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val dateEvents = LatestValueProcessor.create<Result<ErrorType, UnenrollDialogParams>>()
        val refreshEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val submitEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val statusEvents = LatestValueProcessor.create<Result<ErrorType, SupportPhoneNumber>>()
        val closeEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val messageEvents = LatestValueProcessor.create<Result<ErrorType, String>>()
        val amountEvents = LatestValueProcessor.create<Result<ErrorType, Double>>()
        val retryEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val typeEvents = LatestValueProcessor.create<Result<ErrorType, DatePickerConfig>>()
        val dismissEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val navigateEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val successEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val dateTypeEvents = LatestValueProcessor.create<Result<ErrorType, IneligibleDialogParams>>()
        /**
         * Also reached through State.updateComplete, enrollmentDoneSubject, navigateBack and
         * onSecondaryAction.
         */
        val finishEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val autopayAccountEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        /**
         * Exposed as State.generalStatus.
         */
        val secondaryConfirmationEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        /** Enrollment asked for an account already enrolled: nothing to do, the flow closes ([finishEvents]). */
        val enrollmentDoneSubject get() = finishEvents
        /** A tap on the payment date card: the screen opens the date chooser ([retryEvents]). */
        val paymentDateEvents get() = retryEvents
        /** A date picked in the calendar: the chooser closes ([dismissEvents]). */
        val accountResults get() = dismissEvents
        /** A tap on the terms link: the screen opens the terms ([refreshEvents]). */
        val errorStates get() = refreshEvents
    }
}
