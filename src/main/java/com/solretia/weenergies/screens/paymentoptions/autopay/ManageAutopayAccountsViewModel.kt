package com.solretia.weenergies.screens.paymentoptions.autopay

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentOptionsDataStore
import app.base.BaseViewModel
import app.base.ErrorType
import app.analytics.withLoadingSpinner
import app.budget.billing.ui.UnenrollDialogParams
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.data.live.RxLiveData
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign

/**
 * Manage autopay: the accounts paying by autopay, one account's details, and from there a new bank
 * account or leaving autopay.
 */
class ManageAutopayAccountsViewModel(
    val accountsDataStore: AccountsDataStore,
    val paymentOptionsDataStore: PaymentOptionsDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<ManageAutopayAccountsViewModel>() {

    /** What the screens show; each field is null until it first happens. */
    data class State(
        val showAccounts: Either<ErrorType, Unit>? = null,
        val accountDetails: Either<ErrorType, String>? = null,
        val beginEnroll: Either<ErrorType, String>? = null,
        val confirmStop: Either<ErrorType, UnenrollDialogParams>? = null,
        val autopayStopped: Either<ErrorType, Unit>? = null
    )

    /**
     * The states; [distinctUntilChanged] gives one field's values as they are set, each once (an equal
     * one set again too), also to a screen that subscribes again.
     */
    class Events(initial: State) {
        val states: BehaviorProcessor<State> = BehaviorProcessor.createDefault(initial)
        private val handed = java.util.concurrent.ConcurrentHashMap<(State) -> Any?, Any>()

        fun <T : Any> distinctUntilChanged(field: (State) -> T?): Flowable<T> =
            states.filter { field(it).let { value -> value != null && handed.put(field, value) !== value } }.map { field(it)!! }

        fun update(change: (State) -> State) = states.onNext(change(states.value!!))
    }

    val events = Events(State(showAccounts = Either.Right(Unit)))

    val requestExecutor = RequestExecutor(refresher)

    /** The account chosen in the list with its autopay bank account. */
    val selectedAccountSubject =
        BehaviorProcessor.create<Either<DataError, Pair<Account, AutopayBankAccount?>?>>()

    fun createBinding(tag: String, source: () -> RxLiveData<*>): RxLiveData<*> = getOrCreateBinding(tag, source)

    /** Every account on autopay, each with the bank account its autopay draws on. */
    fun accountsWithAutopay(): Single<Either<DataError, List<Pair<Account, AutopayBankAccount>>>> =
        accountsDataStore.getAccounts().flatMap { accounts ->
            when (accounts) {
                is Either.Left -> Single.just(Either.Left(accounts.a))
                is Either.Right -> Flowable.fromIterable(accounts.b)
                    .concatMapSingle { account -> autopayBankAccount(account) }
                    .toList()
                    .map { results ->
                        val error = results.firstOrNull { it is Either.Left } as Either.Left?
                        if (error != null) {
                            Either.Left(error.a)
                        } else {
                            Either.Right(results.mapNotNull { (it as Either.Right).b })
                        }
                    }
            }
        }

    /** The account with the bank account its autopay draws on; null when it is not on autopay. */
    private fun autopayBankAccount(account: Account): Single<Either<DataError, Pair<Account, AutopayBankAccount>?>> =
        paymentOptionsDataStore.fetchAutopayStatus(account.id).map { status ->
            status.map { autopay ->
                autopay.content?.takeIf { it.isEnrolled }?.linkedBankAccount?.let { account to it }
            }
        }

    fun selectAccount(accountInfo: Pair<Account, AutopayBankAccount>) {
        selectedAccountSubject.onNext(Either.Right(accountInfo))
        events.update { it.copy(accountDetails = Either.Right(accountInfo.first.id)) }
    }

    /** A new bank account for the selected account's autopay: the account selection, for that account. */
    fun updateBankAccount() {
        val accountId = (selectedAccountSubject.value as? Either.Right)?.b?.first?.id ?: return
        // The selection and enrollment view models follow the selected account.
        accountsDataStore.selectAccount(accountId)
        events.update { it.copy(beginEnroll = Either.Right(accountId)) }
    }

    /** Asks to confirm leaving autopay. */
    fun unenroll() {
        events.update {
            it.copy(confirmStop = Either.Right(UnenrollDialogParams(
                ResourceText(R.string.automatic_payment_unenroll_title),
                ResourceText(R.string.automatic_payment_unenroll_body),
                ResourceText(android.R.string.cancel),
                ResourceText(R.string.automatic_payment_unenroll_confirm))))
        }
    }

    /** Ends autopay for the selected account, cancelling a payment already scheduled. */
    fun stopAutopay() {
        val accountId = (selectedAccountSubject.value as? Either.Right)?.b?.first?.id ?: return
        disposables += paymentOptionsDataStore.setAutopayEnabled(accountId, true)
            .withLoadingSpinner(loadingSpinnerViewModel)
            .subscribe { result ->
                events.update {
                    it.copy(autopayStopped = result.map { Unit }.mapLeft { error ->
                        if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                    })
                }
            }
    }

    /** Loads the accounts again (after the payment methods screen). */
    fun refresh() = refresher.refresh()
}
