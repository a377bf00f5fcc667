package app.common

import app.datastore.isSelectedAccountRestricted

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.analytics.toBankAccountType
import app.analytics.toCurrencyText
import app.analytics.withLoadingSpinner
import app.base.ErrorMessageState
import app.ui.model.BillDetailLineItem
import app.ui.model.PaymentScheduleItem
import com.solretia.weenergies.models.AccountPreference
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.OverviewCard
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.ServiceLineItem
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import timber.log.Timber

/**
 * Small lookups and conversions the screens share: the selected account, stored card states, bill
 * figures and their rows, and the lifecycle breadcrumbs of the screens.
 */
object CardStateLookup {

    /** A screen's lifecycle step, e.g. ("Overview", "Fragment", "On Resume"); INFO, so it reaches the log sink. */
    fun log(tag: String, component: String, event: String) {
        Timber.tag(tag).i("%s: %s", component, event)
    }

    /** The selected account, counted toward the spinner while it loads. */
    fun selectAccount(accountsDataStore: AccountsDataStore, spinner: LoadingSpinnerViewModel? = null): Flowable<Either<DataError, Account>> =
        accountsDataStore.selectedAccount(spinner)

    fun selectAccounts(accountsDataStore: AccountsDataStore): Flowable<Either<DataError, Account>> =
        selectAccount(accountsDataStore)

    /** Whether the selected account's customer has restricted access. */
    fun isSelectedAccountRestricted(accountsDataStore: AccountsDataStore): Flowable<Either<DataError, Boolean>> =
        accountsDataStore.isSelectedAccountRestricted()

    fun selectedAccountState(accountsDataStore: AccountsDataStore): Flowable<Either<DataError, Account>> =
        selectAccount(accountsDataStore)

    fun allStandardCardActions(accountsDataStore: AccountsDataStore, spinner: LoadingSpinnerViewModel?): Flowable<Either<DataError, Account>> =
        selectAccount(accountsDataStore, spinner)

    /** The selected account as it is now: its first value, once. */
    fun cardStates(accountsDataStore: AccountsDataStore): Single<Either<DataError, Account>> =
        accountsDataStore.selectedAccount().firstOrError()

    /** The selected account's notification preferences as they are now: their first value, once. */
    fun cardStateSummary(accountsDataStore: AccountsDataStore): Single<Either<DataError, List<AccountPreference>>> =
        accountsDataStore.selectedAccountPreferences().firstOrError()

    /** All the user's accounts, counted toward the spinner while they load. */
    fun selectAccountsWithLoading(accountsDataStore: AccountsDataStore, spinner: LoadingSpinnerViewModel?): Flowable<Either<DataError, List<Account>>> =
        accountsDataStore.getAccounts().toFlowable().withLoadingSpinner(spinner)

    /**
     * The stored state of the card, split at ":" into cardId, markedAsDone and deferCount, or null
     * when none is stored for it.
     */
    fun find(storage: Collection<String>, card: OverviewCard): List<String>? =
        storage.map { it.split(":") }.firstOrNull { it[0] == card.cardId }

    fun messageOf(error: ErrorMessageState): ResourceText = error.messageFor()

    /** What the bill charged for the period: electric, gas and other charges; 0 without a bill. */
    fun totalCharges(bill: Bill?): Double =
        if (bill == null) 0.0 else (bill.electricCharges ?: 0.0) + (bill.naturalGasCharges ?: 0.0) + bill.otherCharges

    /** One charge of a service as a bill row: its cost header and its amount. */
    fun toDetailItem(item: ServiceLineItem?): BillDetailLineItem =
        BillDetailLineItem((item?.type ?: "").toResourceText(), (item?.amount ?: 0.0).toCurrencyText())

    fun toChargeItem(item: ServiceLineItem?): BillDetailLineItem = toDetailItem(item)

    /** The account type of a linked bank account, as its label. */
    fun toCardTypeString(cardType: CardType): ResourceText = ResourceText(cardType.toBankAccountType().descriptionRes)

    /** A row of a payment arrangement's schedule; installments after the down payment read as new bill items. */
    fun toScheduleItem(installment: PayArrangementDetailsModel.Installment, isDownPayment: Boolean): PaymentScheduleItem {
        val amount = installment.amount.toCurrencyText()
        return PaymentScheduleItem(
            amount = if (isDownPayment) amount else ResourceText(R.string.review_payment_arrangement_new_bill_item, amount),
            dueDate = installment.dueDate?.numericFormat?.toResourceText() ?: ResourceText.ofText("")
        )
    }
}
