package app.overview.cards

import android.view.View
import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.account.domain.ContextualCardDataStore
import app.account.domain.DataError
import app.account.domain.ServiceChoiceDataStore
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.chart.SupportPhoneNumber
import app.common.DateFormatter2
import app.common.DateTimeWrapper
import app.common.LatestValueProcessor
import app.common.ResourceText
import app.settings.Settings
import app.ui.model.AccountDisconnectedStatus
import app.ui.model.AccountPendingDisconnectionStatus
import app.ui.model.AccountStatus
import app.ui.model.ActiveArrangementStatus
import app.ui.model.AutopayEnabledStatus
import app.ui.model.BillPaymentActionState
import app.ui.model.ClosedAccountStatus
import app.ui.model.PastDueBillStatus
import arrow.core.Either
import com.solretia.weenergies.base.UIModelResult
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Maybe
import shared.extensions.toVisibleCardUi
import io.reactivex.processors.BehaviorProcessor

/**
 * The account overview (the dashboard's first tab) for the selected account: the amount due and
 * its due date, the account's statuses, the payment button, which cards show (bill comparison,
 * payment options, congratulations, service choice), the disconnected and no-bill states, and the
 * season's background. Every stream follows the account selection and reloads on [refresher].
 * What the screen does on a click goes out through [navigator].
 */
class OverviewViewModel(
    val accountsDataStore: AccountsDataStore,
    val serviceChoiceDataStore: ServiceChoiceDataStore,
    val contextualCardDataStore: ContextualCardDataStore,
    val billingService: BillingService,
    val userSettings: Settings,
    val photographyProvider: DateTimeWrapper,
    val navigator: OverviewNavigator
) : BaseViewModel<OverviewViewModel>() {

    /** The selected account, loaded again on each refresh and on each account selection. */
    val accountFlow: Flowable<Either<DataError, Account>> =
        accountsDataStore.selectedAccountId().switchMap { key ->
            when (key) {
                is Either.Left -> Flowable.just<Either<DataError, Account>>(key)
                is Either.Right -> refresher.refreshSingle { accountsDataStore.getAccount(key.b) }
            }
        }.replay(1).refCount()

    /** Whether the congratulations (paperless billing enrolled) card shows; the screen clears it. */
    var showCongratsLorleToCard: Boolean
        get() = congratsFlag.value ?: false
        set(value) = congratsFlag.onNext(value)

    private val congratsFlag = BehaviorProcessor.createDefault(false)

    /** The no-bill prompt: a new account whose first bill has not come yet. */
    val promptScreenViewState: Flowable<UIModelResult<PromptScreenViewDecorator.Parameters>> =
        accountFlow.map(uiResult {
            PromptScreenViewDecorator.Parameters(
                illustrationId = R.drawable.ic_overview_grey,
                headerVisibility = View.GONE,
                largeHeaderResource = ResourceText(R.string.overview_no_bill_title),
                largeHeaderVisibility = View.VISIBLE,
                smallHeaderResource = ResourceText(R.string.overview_no_bill_account, it.displayAddress),
                smallHeaderVisibility = View.VISIBLE,
                bodyTextResource = ResourceText(R.string.overview_no_bill_body),
                footerVisibility = View.GONE
            )
        })

    /** True for an account without a bill that is not disconnected: the prompt shows instead of the cards. */
    val showPromptEmptyView: Flowable<UIModelResult<Boolean>> =
        accountFlow.map(uiResult { it.lastBill == null && !it.disconnected })

    val overViewHeaderText: Flowable<UIModelResult<OverviewHeader>> =
        accountFlow.map(uiResult(AccountToBillSummaryMapper))

    /** The account's statuses, the most urgent (lowest priority number) first. */
    val accountStatusListState: Flowable<UIModelResult<List<Any>>> =
        accountFlow.map(uiResult { account -> accountStatuses(account).sortedBy { it.priority } })

    /** The payment button; for a disconnected account it opens the disconnection dialog first (onCtaClicked). */
    val billCtaButtonState: Flowable<UIModelResult<BillPaymentActionState>> =
        accountFlow.map(AccountStatusMapper).map(CardStatusMapper)

    /** The service choice entry shows where the brand offers service choice. */
    val showServiceChoiceEntry: Flowable<UIModelResult<Boolean>> =
        refresher.refreshSingle { serviceChoiceDataStore.isServiceChoiceEnabled() }.map { enabled ->
            when (enabled) {
                is Either.Right -> Either.Right(enabled.b)
                is Either.Left -> uiError<Boolean>(enabled.a)
            }
        }

    /** The "new" label on the service choice entry, until the account's service choice has been opened. */
    val serviceChoiceLabel: Flowable<UIModelResult<Boolean>> =
        accountFlow.map(uiResult { it.id !in userSettings.serviceChoiceSeen })

    /** The card below the amount due: the bill comparison once the account has a bill. */
    val billDetailsCard: Flowable<UIModelResult<CardKind>> =
        accountFlow.map(uiResult { if (it.lastBill != null) CardKind.BILL_COMPARISON else CardKind.LOADING })
            .startWith(Either.Right(CardKind.LOADING))

    /**
     * The payment options card, for an amount due, until it is dismissed for the account. Only a
     * change is handed on: the card follows the selected account itself, and a card made anew for
     * the same answer would get its relays' latest tap again.
     */
    val paymentOptionsCard: Flowable<UIModelResult<Boolean>> =
        Flowable.combineLatest(
            accountFlow,
            accountsDataStore.paymentOptionCardHidden(),
            io.reactivex.functions.BiFunction<Either<DataError, Account>, Either<DataError, Boolean>, UIModelResult<Boolean>> { account, hidden ->
                when {
                    account is Either.Left -> uiError(account.a)
                    hidden is Either.Left -> uiError(hidden.a)
                    else -> Either.Right(
                        (account as Either.Right).b.hasPaymentAmount && !account.b.disconnected &&
                            !(hidden as Either.Right).b
                    )
                }
            }).distinctUntilChanged()

    val congratsCard: Flowable<UIModelResult<Boolean>> = congratsFlag.map { Either.Right(it) }

    /**
     * The contextual card (go paperless, turn on alerts): the loading card first, then the card
     * that the card store offers now, or none. The usage card says so when the account already
     * gets the scheduled usage summary.
     */
    val contextualCardState: Flowable<UIModelResult<ContextualCardUi>> =
        accountFlow.switchMap { account ->
            when (account) {
                is Either.Left -> Flowable.just(uiError<ContextualCardUi>(account.a))
                is Either.Right -> Maybe.zip(
                    contextualCardDataStore.observeCardStates(),
                    accountsDataStore.getAccountPreferences(account.b.id).toMaybe(),
                    io.reactivex.functions.BiFunction<Either<DataError, ContextualCardState>, Either<DataError, List<AccountPreference>>, UIModelResult<ContextualCardUi>> { state, preferences ->
                        when {
                            state is Either.Left -> uiError(state.a)
                            preferences is Either.Left -> uiError(preferences.a)
                            else -> Either.Right((state as Either.Right).b.toVisibleCardUi(
                                (preferences as Either.Right).b.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }))
                        }
                    })
                    .toSingle(Either.Right(HiddenContextualCardUi))
                    .toFlowable()
                    .startWith(Either.Right(LoadingContextualCardUi))
            }
        }

    /** The outage card shows while an outage at the account's address is reported. */
    val outageCard: Flowable<UIModelResult<Boolean>> =
        accountFlow.switchMap { account ->
            when (account) {
                is Either.Left -> Flowable.just(uiError<Boolean>(account.a))
                is Either.Right -> billingService.getOutage(account.b).toFlowable().map { outage ->
                    when (outage) {
                        is Either.Left -> uiError(outage.a)
                        is Either.Right -> Either.Right(outage.b !is NonReportedOutage)
                    }
                }
            }
        }

    /** The background picture of the season and the time of day. */
    val getCurrentTimeState: Flowable<UIModelResult<Int>> =
        Flowable.fromCallable { Either.Right(photographyProvider.getIconResource(photographyProvider.primary)) }

    /** True for a disconnected account: its notice shows in place of the amount due and the bill card. */
    val cardVisibility: Flowable<UIModelResult<Boolean>> = accountFlow.map(uiResult { it.disconnected })

    /** The disconnection error title and message show for a disconnected account. */
    val disconnectionErrorViewed: Flowable<UIModelResult<Boolean>> = accountFlow.map(uiResult { it.disconnected })

    /**
     * The payment button: a disconnected or pending-disconnection account gets the dialog that
     * offers the disconnection support line first, others go to the payment of the last bill.
     */
    fun onCtaClicked() {
        disposables.add(accountFlow.firstElement().subscribe { result ->
            when (result) {
                is Either.Left -> navigator.makePayment.onNext(uiError(result.a))
                is Either.Right -> {
                    val account = result.b
                    val bill = account.lastBill
                    when {
                        account.disconnected -> navigator.disconnectionDialog.onNext(Either.Right(disconnectedDialog))
                        account.pendingDisconnection -> navigator.pendingDisconnectionDialog.onNext(Either.Right(pendingDialog))
                        bill != null -> navigator.makePayment.onNext(Either.Right(bill))
                    }
                }
            }
        })
    }

    /** The service choice entry opens service choice. */
    fun onServiceChoiceClicked() = navigator.openServiceChoice.onNext(Either.Right(Unit))

    /** The disconnection dialog's answer: true (its positive button) calls disconnection support. */
    fun onDisconnectionDialogAction(callSupport: Boolean) {
        if (callSupport) navigator.callSupport.onNext(Either.Right(SupportPhoneNumber.DISCONNECTION_SUPPORT))
    }

    /** The statuses that an account's overview lists. */
    private fun accountStatuses(account: Account): List<AccountStatus> {
        val statuses = mutableListOf<AccountStatus>()
        if (account.isClosed) statuses += ClosedAccountStatus
        if (account.disconnected) statuses += AccountDisconnectedStatus(account.reconnectAmount ?: account.paymentAmountDue)
        else if (account.pendingDisconnection)
            statuses += AccountPendingDisconnectionStatus(account.mpoAmount, account.mpoDueDate?.let(DateFormatter2::formatDate))
        if (account.arrearsThresholdMet && !account.disconnected) statuses += PastDueBillStatus
        if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE) statuses += ActiveArrangementStatus
        if (account.isOnAutomaticPayment) statuses += AutopayEnabledStatus
        return statuses
    }

    private val disconnectedDialog = DisconnectionDialog(
        title = ResourceText(R.string.overview_disconnected_dialog_title),
        message = ResourceText(R.string.overview_disconnected_dialog_message),
        negativeActionText = ResourceText(R.string.overview_dialog_cancel),
        positiveActionText = ResourceText(R.string.overview_dialog_call),
        phoneNumber = SupportPhoneNumber.DISCONNECTION_SUPPORT
    )

    private val pendingDialog = disconnectedDialog.copy(
        title = ResourceText(R.string.overview_pending_disconnection_dialog_title),
        message = ResourceText(R.string.overview_pending_disconnection_dialog_message)
    )

    /**
     * What the overview asks its screen to do: each relay carries one kind of event, which the
     * screen picks with [select].
     */
    class OverviewNavigator : PublisherDeferrer<OverviewNavigator>() {
        val makePayment = LatestValueProcessor.create<UIModelResult<Bill>>()
        val callSupport = LatestValueProcessor.create<UIModelResult<SupportPhoneNumber>>()
        val scrollToTop = LatestValueProcessor.create<UIModelResult<Unit>>()
        val disconnectionDialog = LatestValueProcessor.create<UIModelResult<DisconnectionDialog>>()
        val pendingDisconnectionDialog = LatestValueProcessor.create<UIModelResult<DisconnectionDialog>>()
        val hideCongratsCard = LatestValueProcessor.create<UIModelResult<Unit>>()
        val openServiceChoice = LatestValueProcessor.create<UIModelResult<Unit>>()
        val showPaymentOptions = LatestValueProcessor.create<UIModelResult<Unit>>()
        /** The outage card's notification prompt: push is off for this device, so the outage notification settings open. */
        val billHistoryRelay = LatestValueProcessor.create<UIModelResult<Unit>>()
    }

    private companion object {
        /**
         * Disconnected: flagged so, or owing a reconnection amount (which only a disconnected
         * account has).
         */
        val Account.disconnected: Boolean get() = isDisconnected || reconnectAmount != null

        /**
         * Pending disconnection: flagged so, or owing a minimum payment (MPO) that keeps the
         * service on.
         */
        val Account.pendingDisconnection: Boolean get() = isPendingDisconnection || hasMpo

        /** A data error as the screen shows it: no connection, or a general error. */
        fun <T> uiError(error: DataError): UIModelResult<T> =
            UiModelResults.toErrorResult(if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)

        fun <T> uiResult(value: (Account) -> T): io.reactivex.functions.Function<Either<DataError, Account>, UIModelResult<T>> =
            io.reactivex.functions.Function { result ->
                when (result) {
                    is Either.Right -> Either.Right(value(result.b))
                    is Either.Left -> uiError(result.a)
                }
            }
    }
}
