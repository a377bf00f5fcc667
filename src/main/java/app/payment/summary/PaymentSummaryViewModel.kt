/*
 * Supplies the payment summary screen with one stream per card, each loaded through bindingStore
 * for the selected account. Flags and card visibility come from CardStateLookup and are reduced
 * with this package's mappers. Budget billing, arrangement details and autopay first take the
 * selected account id and then call the matching data store under the loading spinner. Several
 * public names are getters returning another property's stream, and screen actions travel through
 * PaymentSummaryEvents.
 */
package app.payment.summary

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.PaymentArrangementService
import app.account.domain.flatMapSingle
import app.common.CardStateLookup
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.settings.Settings
import app.analytics.withLoading
import app.analytics.withLoadingSingle
import com.solretia.weenergies.models.AutopayStatus

class PaymentSummaryViewModel(
    val analyticsReporter: MainView,
    val accountsDataStore: AccountsDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    private val paymentArrangementDataStore: PaymentArrangementService,
    private val userSettings: Settings,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PaymentSummaryViewModel>() {

    val events = PaymentSummaryEvents()

    /**
     * Here the spinner wraps the whole loaded stream, whereas the fetches below attach it inside
     * flatMapSingle to the data store call only.
     */
    val isRestrictedAccount = bindingStore.load {
        CardStateLookup.isSelectedAccountRestricted(accountsDataStore)
            .firstOrError()
    }.withLoading(loadingSpinnerViewModel)

    /**
     * Keeps the Boolean and swaps DataError for ErrorType through PaymentErrorMapper. It must stay
     * below isRestrictedAccount, since property initializers run in declaration order.
     */
    val restrictionErrors = isRestrictedAccount.map(PaymentErrorMapper)

    val budgetBillingStatus = bindingStore.load {
        // flatMapSingle receives the id result, and the data store is called in its lambda with
        // the account id, so the spinner covers only that call.
        accountsDataStore.selectedAccountId().firstOrError().flatMap {
            it.flatMapSingle { accountId ->
                paymentOptionsDataStore.fetchBudgetBillingStatus(accountId)
                    .withLoadingSingle(loadingSpinnerViewModel)
            }
        }
    }

    val isAutopayEnabled = bindingStore.load {
        // Unlike restrictionErrors, this result keeps DataError as its error type, because
        // EnrollmentFlagMapper does not convert it.
        CardStateLookup.selectedAccountState(accountsDataStore).firstOrError().map(EnrollmentFlagMapper)
    }

    val isPaymentArrangementActive = bindingStore.load {
        CardStateLookup.selectedAccountState(accountsDataStore).firstOrError().map(PaymentFlagMapper)
    }

    val paymentArrangementDetails = bindingStore.load {
        // Same steps as budgetBillingStatus, but ending in getPaymentArrangement;
        // payArrangementDetails below returns this same stream.
        accountsDataStore.selectedAccountId().firstOrError().flatMap {
            it.flatMapSingle { accountId ->
                paymentArrangementDataStore.getPaymentArrangement(accountId)
                    .withLoadingSingle(loadingSpinnerViewModel)
            }
        }
    }

    /**
     * Each call goes through bindingStore.load again, while the autopayStatus property below keeps
     * the stream from the single call made during construction.
     */
    fun autopayStatus(): r.a.f<p.b.a<DataError, AutopayStatus>> = bindingStore.load {
        accountsDataStore.selectedAccountId().firstOrError().flatMap {
            it.flatMapSingle { accountId ->
                paymentOptionsDataStore.fetchAutopayStatus(accountId)
                    .withLoadingSingle(loadingSpinnerViewModel)
            }
        }
    }

    /** The autopay status of the selected account, read by the cards as a value. */
    val autopayStatus: r.a.f<p.b.a<DataError, AutopayStatus>> = autopayStatus()

    /** Whether the selected account is on budget billing. */
    val isBudgetBillingEnrolled = bindingStore.load {
        // Reads isOnBudgetBilling from the loaded account, unlike budgetBillingStatus, which
        // fetches a separate status from paymentOptionsDataStore.
        CardStateLookup.selectedAccountState(accountsDataStore).firstOrError().map { result ->
            result.map { account -> account.isOnBudgetBilling }
        }
    }

    /** The restriction as the screen's header shows it. */
    val restrictionErrorsBinding get() = restrictionErrors

    /**
     * Whether the screen shows each program's card: automatic payments, budget billing and payment
     * arrangements are offered for open (not credit-contract) accounts; energy assistance always.
     */
    val autopayBinding = bindingStore.load {
        // ArrangementResultMapper decides the one visibility result shared by this property and
        // the two getters below.
        CardStateLookup.selectedAccountState(accountsDataStore).firstOrError().map(ArrangementResultMapper)
    }
    /**
     * Returns the autopayBinding stream itself, so budget billing visibility cannot differ from
     * autopay's unless it gets its own load.
     */
    val budgetBillingBinding get() = autopayBinding
    val paymentArrangementCardVisibilityBinding get() = autopayBinding
    /**
     * Built from a fixed Either.Right(true) rather than through bindingStore.load, so it does not
     * depend on the selected account or its state.
     */
    val financialAssistanceBinding: r.a.f<p.b.a<ErrorType, Boolean>> = r.a.f.just(arrow.core.Either.Right(true))

    /** The selected account as the screen comes back: the cards load again for it. */
    fun onAccountsLoaded(account: p.b.a<DataError, com.solretia.weenergies.models.Account>) {
        // Which streams reload, and whether repeated calls reload again, is decided by
        // bindingStore.
        bindingStore.refresh()
    }

    /** The names the card fragments read these streams by. */
    val isAutopayEnrolled get() = isAutopayEnabled
    /**
     * Both aliases return the existing streams, so reading them triggers no second load.
     */
    val payArrangementDetails get() = paymentArrangementDetails

    /**
     * Holds one processor per screen action, created once with the view model. All of them carry
     * p.b.a<ErrorType, Unit> except paymentArrangementErrors, which carries a ResourceText.
     */
    class PaymentSummaryEvents : PublisherDeferrer<PaymentSummaryEvents>() {
        val autopayToggles = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val autopayEnrollments = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val paymentArrangementRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val paymentArrangementEnrollments = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val paymentArrangementErrors = LatestValueProcessor.create<p.b.a<ErrorType, ResourceText>>()
        val cancelRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val financialAssistanceClicks = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val automaticPaymentsCardClicks = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val budgetBillingCardClicks = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val paymentArrangementCardClicks = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val paymentOptionsLinkClicks = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }
}
