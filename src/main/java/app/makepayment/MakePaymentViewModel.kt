package app.makepayment

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentArrangementService
import app.account.domain.PaymentMethodService
import app.account.domain.PaymentRepository
import app.account.domain.TransactionDataStore
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.base.unitResult
import app.chart.SupportPhoneNumber
import app.common.DateFormatter2
import app.common.DateProvider
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.ui.model.ConvenienceFeeTooltip
import arrow.core.Either
import arrow.core.flatMap
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.wecenergygroup.wps.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate

/**
 * The make-payment screen: the account's amount due and due date, its statuses, the chosen
 * payment method, amount and date (each shown on its card), the convenience fee of a card or
 * Google Pay payment and whether the payment can be submitted. The account is [accountKey], or
 * the selected account when that is null. What the screen does on a click goes out through
 * [subjects] and [navigation].
 */
class MakePaymentViewModel(
    val accountsDataStore: AccountsDataStore,
    val paymentMethodsDataStore: PaymentMethodService,
    val googleWalletDataStore: PaymentRepository,
    val transactionDataStore: TransactionDataStore,
    val repository: PaymentArrangementService,
    val dateProvider: DateProvider,
    val loading: LoadingSpinnerViewModel,
    val accountKey: String?
) : BaseViewModel<MakePaymentViewModel>() {

    val subjects = PaymentSubjects()

    @JvmField
    val navigation = Navigation()

    /** The account paid to, loaded once and shared by every stream. */
    val accountStatus: Flowable<Either<DataError, Account>> =
        (if (accountKey != null) accountsDataStore.getAccount(accountKey).toFlowable()
        else accountsDataStore.selectedAccount(loading).take(1))
            .replay(1).autoConnect()

    /** The amount the account owes now (never below zero). */
    val amountDue: Flowable<Either<DataError, Double>> =
        accountStatus.map { it.map(Account::paymentAmountDue) }

    /** The minimum amount (MPO) that keeps the service on, when the account owes one. */
    val minimumAmountDue: Flowable<Either<DataError, Double?>> =
        accountStatus.map { result -> result.map { if (it.hasMpo) it.mpoAmount else null } }

    val minimumAmountDueDate: Flowable<Either<DataError, LocalDate?>> =
        accountStatus.map { result -> result.map { if (it.hasMpo) it.mpoDueDate else null } }

    /** The account's payment arrangement. */
    val paymentArrangementDetails: Flowable<Either<DataError, PaymentArrangementDetails>> =
        accountStatus.switchMapSingle { result ->
            when (result) {
                is Either.Right -> repository.getPaymentArrangement(result.b.id)
                is Either.Left -> Single.just(result)
            }
        }.replay(1).autoConnect()

    /** Whether the account may set up a payment arrangement (eligible and not on one yet). */
    val paymentArrangement: Flowable<Either<DataError, Boolean>> =
        paymentArrangementDetails.map { result ->
            result.map { it.fullAccessContent?.isEligible == true && it.enrolledState == EnrolledState.NOT_ENROLLED }
        }

    /** The due date of the account's last bill, or of its minimum payment; today when it has neither. */
    val currentBillDueDate: Flowable<Either<ErrorType, LocalDate>> =
        accountStatus.map { result ->
            toUiResult(result.map { it.lastBill?.dueDate ?: it.mpoDueDate ?: dateProvider.today })
        }

    /** The chosen payment date: today until the date screen answers. */
    val selectedPaymentDate: BehaviorProcessor<Either<ErrorType, PaymentDate>> =
        BehaviorProcessor.createDefault(Either.Right(PaymentDate(dateProvider.today, DueDateOption.TODAY)))

    /** The chosen amount: the amount due until the amount screen answers. */
    val paymentAmountProcessor: BehaviorProcessor<Either<DataError, PaymentAmount?>> =
        BehaviorProcessor.createDefault(Either.Right(null))

    /** The chosen payment method: the first usable one of the user's methods, until the user picks one. */
    val paymentMethodProcessor: BehaviorProcessor<Either<DataError, PaymentMethod?>> = BehaviorProcessor.create()

    val paymentMethod: Flowable<Either<DataError, PaymentMethod?>> = paymentMethodProcessor

    val paymentAmount: Flowable<Either<DataError, PaymentAmount?>> = paymentAmountProcessor

    /** Whether Google Pay can be offered as a payment method. */
    val selectedGoogleWallet: Flowable<Either<DataError, Boolean>> =
        googleWalletDataStore.isWalletEnabled().toFlowable().replay(1).autoConnect()

    /** The fee that a card or Google Pay payment adds (the payment specifications' convenience fee, availableCredit). */
    val convenienceFeeAmount: Flowable<Either<DataError, Double>> =
        paymentMethodsDataStore.availableCredit()
            .toFlowable().replay(1).autoConnect()

    /** The amount paid: the chosen amount, else the amount due. */
    val paymentAmountValue: Flowable<Either<DataError, Double>> =
        Flowables.combineLatest(amountDue, paymentAmountProcessor) { due, chosen ->
            due.flatMap { amount -> chosen.map { it?.amount ?: amount } }
        }

    /** Whether the chosen method pays with a card or Google Pay, and so carries the fee. */
    val convenienceFeeFlow: Flowable<Either<DataError, Boolean>> =
        paymentMethod.map { result -> result.map { isCardOrGooglePay(it) } }

    val hasConvenienceFee: Flowable<Either<ErrorType, Boolean>> = convenienceFeeFlow.map { toUiResult(it) }

    /** The fee line under the total. */
    val convenienceFeeText: Flowable<Either<ErrorType, ResourceText>> =
        convenienceFeeAmount.map { result -> toUiResult(result.map { ResourceText(R.string.convenience_fee_message, it) }) }

    /** The total at the top: the amount paid plus the fee of a card or Google Pay payment. */
    val headerAmountText: Flowable<Either<ErrorType, ResourceText>> =
        Flowables.combineLatest(paymentAmountValue, paymentMethod, convenienceFeeAmount) { amount, method, fee ->
            toUiResult(amount.flatMap { value ->
                method.flatMap { chosen ->
                    fee.map { if (isCardOrGooglePay(chosen)) value + it else value }
                }
            }.map { ResourceText(R.string.usd_format, it) })
        }

    /** The due date line under the total. */
    val paymentDateState: Flowable<Either<ErrorType, String>> =
        currentBillDueDate.map { result -> result.map { DateFormatter2.formatDate(it) } }

    /** Submit is enabled once a method is chosen and there is an amount to pay. */
    val paymentSubmitState: Flowable<Either<ErrorType, Boolean>> =
        Flowables.combineLatest(paymentMethod, paymentAmountValue) { method, amount ->
            toUiResult(method.flatMap { chosen -> amount.map { chosen != null && it > 0.0 } })
        }

    /** The payment method card. */
    val paymentMethodItem: Flowable<Either<ErrorType, PaymentItem2>> =
        paymentMethod.map { result ->
            toUiResult(result.map { method ->
                PaymentItem2(
                    ResourceText(R.string.make_payment_method_label),
                    method?.let { ResourceText.ofText(it.nickname ?: it.cardholderName.orEmpty()) }
                        ?: ResourceText(R.string.add_payment_method),
                    method?.let(::methodValueText) ?: ResourceText.EMPTY,
                    true,
                    optionHighlight = method == null,
                    valueImageType = if (method?.cardType == CardType.GOOGLE_PAY) PaymentMethodIcon.GOOGLE_PAY
                    else PaymentMethodIcon.UNKNOWN
                )
            })
        }

    /** The payment amount card. */
    val paymentAmountItem: Flowable<Either<ErrorType, PaymentItem2>> =
        Flowables.combineLatest(paymentAmountProcessor, paymentAmountValue) { chosen, amount ->
            toUiResult(chosen.flatMap { type ->
                amount.map {
                    PaymentItem2(
                        ResourceText(R.string.make_payment_amount_label),
                        ResourceText((type?.type ?: PaymentAmountType.AMOUNT_DUE).resourceId),
                        ResourceText(R.string.usd_format, it),
                        true
                    )
                }
            })
        }

    /** The payment date card. */
    val paymentDateItem: Flowable<Either<ErrorType, PaymentItem2>> =
        selectedPaymentDate.map { result ->
            result.map {
                PaymentItem2(
                    ResourceText(R.string.make_payment_date_label),
                    ResourceText(it.type.resourceId),
                    ResourceText.ofText(DateFormatter2.formatDate(it.date)),
                    true
                )
            }
        }

    init {
        // The first usable method of the user's is chosen until the user picks one.
        disposables.add(paymentMethodsDataStore.paymentCards().subscribeBy(onSuccess = { result ->
            if (!paymentMethodProcessor.hasValue()) {
                paymentMethodProcessor.onNext(result.map { cards -> cards.cards?.firstOrNull { !it.isCanceled } })
            }
        }, onError = { paymentMethodProcessor.onNext(Either.Left(DataError.UnknownError)) }))
    }

    /** Chooses the payment method with [paymentMethodId] among the user's methods. */
    fun selectPaymentMethod(paymentMethodId: String) {
        disposables.add(paymentMethodsDataStore.getPaymentMethod(paymentMethodId)
            .subscribeBy(onSuccess = { result -> paymentMethodProcessor.onNext(result.map<PaymentMethod?> { it }) }))
    }

    /** Chooses the amount to pay. */
    fun selectPaymentAmount(amount: PaymentAmount) = paymentAmountProcessor.onNext(Either.Right(amount))

    /** Chooses the payment date. */
    fun selectPaymentDate(date: PaymentDate) = selectedPaymentDate.onNext(Either.Right(date))

    /**
     * Pays with a saved method: with a payment of the account's already scheduled, asks first
     * (subjects.cancelSubject, the additional payment dialog); otherwise pays straight away
     * (PaymentMessageHandler).
     */
    fun paySavedMethod() {
        disposables.add(accountStatus.firstOrError().flatMap { account ->
            when (account) {
                is Either.Right -> transactionDataStore.getTransactions(account.b.id, 1)
                is Either.Left -> Single.just<Either<DataError, List<Transaction>>>(account)
            }
        }.subscribeBy(onSuccess = { transactions ->
            when {
                transactions is Either.Left -> subjects.cancelSubject.onNext(toUiResult(transactions).map { Unit })
                transactions is Either.Right && transactions.b.any { it.transactionState == TransactionState.SCHEDULED } ->
                    subjects.cancelSubject.onNext(unitResult)
                else -> PaymentMessageHandler(this)(Either.Right(""))
            }
        }))
    }

    /**
     * Pays the chosen amount from the chosen method on the chosen date. A Google Pay payment
     * passes the [paymentToken] that Google Pay gave; a saved method passes an empty one. The
     * confirmation, or the error, goes out on subjects.headerSubject.
     */
    fun submitPayment(paymentToken: String) {
        val request: Flowable<Either<DataError, PaymentRequest>> = Flowables.combineLatest(
            accountStatus, paymentAmountValue, paymentMethod, selectedPaymentDate
        ) { account, amount, method, date ->
            account.flatMap { acct ->
                amount.flatMap { value ->
                    method.flatMap { chosen ->
                        val paymentDate = (date as? Either.Right)?.b?.date ?: dateProvider.today
                        if (chosen == null) Either.Left(DataError.NoData)
                        else Either.Right(PaymentRequest(acct, value,
                            if (paymentToken.isEmpty()) chosen else chosen.copy(id = paymentToken), paymentDate))
                    }
                }
            }
        }
        disposables.add(request.firstOrError().flatMap { result ->
            when (result) {
                is Either.Left -> Single.just<Either<DataError, PaymentParameters>>(result)
                is Either.Right -> pay(result.b)
            }
        }.subscribeBy(onSuccess = { subjects.headerSubject.onNext(toUiResult(it)) }))
    }

    private fun pay(request: PaymentRequest): Single<Either<DataError, PaymentParameters>> =
        convenienceFeeAmount.firstOrError().flatMap { feeResult ->
            // A card or Google Pay payment carries the fee on top of what goes to the account.
            val fee = if (isCardOrGooglePay(request.method)) (feeResult as? Either.Right)?.b ?: 0.0 else null
            transactionDataStore.makePayment(
                request.account.id, "usd", request.amount, request.method, request.date, false
            ).map { paid ->
                paid.map { payment ->
                    PaymentParameters(
                        totalPaymentAmount = (request.amount + (fee ?: 0.0)).toString(),
                        paymentAmountType = paymentAmountProcessor.value?.let { (it as? Either.Right)?.b?.type }
                            ?: PaymentAmountType.AMOUNT_DUE,
                        paidToAccount = request.amount.toString(),
                        convenienceFee = fee?.toString().orEmpty(),
                        cardType = request.method.cardType,
                        methodNumber = methodValueText(request.method),
                        paymentDate = DateFormatter2.formatDate(request.date),
                        paymentMethodName = request.method.nickname.orEmpty(),
                        transactionId = payment.transactionId.ifEmpty { payment.externalReferenceId }
                    )
                }
            }
        }

    /** What a payment needs: the account, the amount, the method and the date. */
    class PaymentRequest(val account: Account, val amount: Double, val method: PaymentMethod, val date: LocalDate)

    private fun methodValueText(method: PaymentMethod): ResourceText = when (method.cardType) {
        CardType.BANK_CHECKING -> ResourceText(R.string.make_payment_method_value_bank_checking, method.lastFour)
        CardType.BANK_SAVINGS -> ResourceText(R.string.make_payment_method_value_bank_savings, method.lastFour)
        CardType.GOOGLE_PAY -> ResourceText.EMPTY
        else -> ResourceText(R.string.make_payment_method_value_card, method.lastFour)
    }

    private fun isCardOrGooglePay(method: PaymentMethod?): Boolean =
        method?.cardType?.type == PaymentMethodType.CARD || method?.cardType?.type == PaymentMethodType.GOOGLE

    fun <T> toUiResult(result: Either<DataError, T>): Either<ErrorType, T> = when (result) {
        is Either.Right -> Either.Right(result.b)
        is Either.Left -> UiModelResults.toErrorResult(
            if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
        )
    }

    /** What the screen does, one kind of event a relay. */
    class PaymentSubjects : PublisherDeferrer<PaymentSubjects>() {
        /** Call the given support number. */
        val supportSubject = LatestValueProcessor.create<Either<ErrorType, SupportPhoneNumber>>()
        /** Open the convenience fee's explanation. */
        val methodSubject = LatestValueProcessor.create<Either<ErrorType, ConvenienceFeeTooltip>>()
        /** Open the payment method choice, with the current method preselected. */
        val selectionSubject = LatestValueProcessor.create<Either<ErrorType, UISelectPaymentMethodParameters>>()
        /** Add a payment method (the user has none to choose). */
        val completionSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        /** Open the payment date choice. */
        val dateSubject = LatestValueProcessor.create<Either<ErrorType, Pair<LocalDate, PaymentDate>>>()
        /** The payment was made: its confirmation. */
        val headerSubject = LatestValueProcessor.create<Either<ErrorType, PaymentParameters>>()
        /** Google Pay's payment sheet for the payment. */
        val dialogSubject = LatestValueProcessor.create<Either<ErrorType, Task<PaymentData>>>()
        /** Open the amount screen with the account's amounts. */
        val errorEvents = LatestValueProcessor.create<Either<ErrorType, LaunchPaymentAmountUiModel>>()
        /** Ask before a second payment. */
        val cancelSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
    }

    /** The screen's own navigation: [commands] closes it. */
    class Navigation : PublisherDeferrer<Navigation>() {
        @JvmField
        val commands = LatestValueProcessor.create<Either<ErrorType, Unit>>()
    }
}
