package com.solretia.weenergies.screens.settings.account

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.ServiceChoiceDataStore
import app.account.preferences.AccountPreferencesState
import app.account.preferences.AutoPayIconMapper
import app.account.preferences.BillFormatEnrolledPredicate
import app.account.preferences.ChoiceStatusMapper
import app.account.preferences.DisabledFlagResultMapper
import app.account.preferences.EnrolledIconMapper
import app.account.preferences.EnrollmentIconMapper
import app.account.preferences.EnrollmentResultMapper
import app.account.preferences.AccountStatusConsumer
import app.account.preferences.AccountSwitchConsumer
import app.account.preferences.PrimaryAccountMessageFunction
import app.account.preferences.PrimaryAccountStateMapper
import app.analytics.withLoadingSpinner
import app.api.BannerDataSource
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.toErrorResult
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.data.live.PublisherLiveData
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.screens.dashboard.AccountSelectorChangeTrackerViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy

/**
 * The account preferences screen of the selected account: its address, nickname and primary flag,
 * the enrollment cards (paper-free billing, budget billing, autopay, Service Choice) with their
 * labels, and the requests that move between the screen's parts (nickname, save, leave).
 */
class AccountPreferencesViewModel(
    val accountsDataStore: AccountsDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val accountSelectorChangeTracker: AccountSelectorChangeTrackerViewModel,
    val paymentOptionsDataStore: PaymentOptionsDataStore,
    val serviceChoiceDataStore: ServiceChoiceDataStore,
    private val remoteConfig: BannerDataSource
) : BaseViewModel<AccountPreferencesViewModel>() {

    val subjects = Subjects()

    /** The requests that move between the screen's parts, which the activity acts on. */
    val refreshRequests: Requests get() = subjects.requests

    /** The events that open a dialog or another screen, under the name the fragment reads them by. */
    val commands: Subjects get() = subjects

    /** The tag of the part on top ("base" or "nickname"); the back button acts on it. */
    var baseKey: String = "base"

    /** Whether the screen holds unsaved changes. */
    val isModified: Flowable<Either<DataError, Boolean>> get() = accountSelectorChangeTracker.modifiedSubject

    /** The selected account's state as last loaded. */
    internal var currentPreferenceState = AccountPreferencesState("", "", "", false, false)
        private set

    /** The selected account's state as last loaded, as the screen shows it (read when the switch turns). */
    internal val preferenceState: BehaviorProcessor<Either<ErrorType, AccountPreferencesState>> = BehaviorProcessor.create()

    /**
     * The selected account (address, nickname, primary, first of the list), read again on each
     * account choice and refresh.
     */
    private val preferenceStates: Flowable<Either<DataError, AccountPreferencesState>> =
        refresher.refresher.startWith(Unit).switchMap {
            accountsDataStore.selectedAccountId(loadingSpinnerViewModel).switchMapSingle { selected ->
                when (selected) {
                    is Either.Left -> Single.just<Either<DataError, AccountPreferencesState>>(selected)
                    is Either.Right -> accountsDataStore.getAccountKeys().withLoadingSpinner(loadingSpinnerViewModel)
                        .map { keys -> keys.flatMapRight { stateOf(it, selected.b) } }
                }
            }
        }.doOnNext { if (it is Either.Right) currentPreferenceState = it.b; preferenceState.onNext(it.toUiResult()) }

    internal val accountPreferenceState: PublisherLiveData<Either<ErrorType, AccountPreferencesState>>
        get() = publisherLiveData("Account preferences state") { preferenceStates.map { it.toUiResult() } }

    /** The selected account's details, read again on each account choice and refresh. */
    private val selectedAccount: Flowable<Either<DataError, Account>>
        get() = refresher.refresher.startWith(Unit).switchMap { accountsDataStore.selectedAccount(loadingSpinnerViewModel) }

    /** Whether the user has only one account, so there is no other to make primary. */
    fun isOnlyAccountAttached(): PublisherLiveData<Either<ErrorType, Boolean>> = publisherLiveData("Only account attached") {
        refresher.refreshSingle {
            accountsDataStore.getAccountKeys().map { keys -> keys.map { it.size == 1 } }
        }.map(PrimaryAccountStateMapper)
    }

    /** The paper-free card shows when the account has a known bill format. */
    fun shouldHideLorleToCard(): PublisherLiveData<Either<ErrorType, Boolean>> = publisherLiveData("Paper-free card visible") {
        selectedAccount.map { it.map(BillFormatEnrolledPredicate) }.map(DisabledFlagResultMapper)
    }

    /** Enrolled or not enrolled, by the account's bill format. */
    fun lorleToCardTitleLabel(): PublisherLiveData<Either<ErrorType, Int>> = publisherLiveData("Paper-free card label") {
        selectedAccount.map { it.map(BillFormatEnrolledPredicate) }.map(EnrollmentResultMapper)
    }

    /** The budget billing card shows while budget billing is offered. */
    fun shouldHideBudgetBillingCard(): PublisherLiveData<Either<ErrorType, Boolean>> = publisherLiveData("Budget billing card visible") {
        refresher.refreshSingle { paymentOptionsDataStore.isBudgetBillingEnabled() }.map(PrimaryAccountStateMapper)
    }

    fun budgetBillingCardTitleLabel(): PublisherLiveData<Either<ErrorType, Int>> = publisherLiveData("Budget billing card label") {
        selectedAccount.map { it.map(AutoPayIconMapper).toUiResult() }
    }

    /** The autopay card shows while autopay is offered. */
    fun shouldHideAutopayCard(): PublisherLiveData<Either<ErrorType, Boolean>> = publisherLiveData("Autopay card visible") {
        refresher.refreshSingle { paymentOptionsDataStore.isAutopayEnabled() }.map(PrimaryAccountStateMapper)
    }

    fun autopayCardTitleLabel(): PublisherLiveData<Either<ErrorType, Int>> = publisherLiveData("Autopay card label") {
        selectedAccount.map { it.map(EnrolledIconMapper).toUiResult() }
    }

    /** The Service Choice card shows while Service Choice is on and the account may enroll. */
    fun shouldHideServiceChoiceCard(): PublisherLiveData<Either<ErrorType, Boolean>> = publisherLiveData("Service choice card visible") {
        selectedAccountIds().switchMapSingle { id ->
            when (id) {
                is Either.Left -> Single.just<Either<DataError, Boolean>>(id)
                is Either.Right ->
                    if (!remoteConfig.isDismissed()) Single.just<Either<DataError, Boolean>>(Either.Right(false))
                    else serviceChoiceDataStore.getServiceChoiceStatus(id.b).map(ChoiceStatusMapper)
            }
        }.map(PrimaryAccountStateMapper)
    }

    /** Enrolled or not enrolled in a Service Choice plan. */
    fun serviceChoiceCardTitleLabel(): PublisherLiveData<Either<ErrorType, Int>> = publisherLiveData("Service choice card label") {
        selectedAccountIds().switchMapSingle { id ->
            when (id) {
                is Either.Left -> Single.just<Either<DataError, Int>>(id)
                is Either.Right -> serviceChoiceDataStore.getServiceChoiceStatus(id.b)
                    .map { status -> status.map { EnrollmentIconMapper(it.isEnrolled) } }
            }
        }.map { it.toUiResult() }
    }

    /**
     * The primary account switch turned to [isPrimary]: unless that is how the account is, asks the
     * user to confirm (errorEvents, with the account that is primary now), which setPrimary answers.
     */
    fun switchPrimary(isPrimary: Boolean) {
        accountsDataStore.getAccountKeys()
            .map { keys -> keys.flatMapRight { list -> list.firstOrNull { it.isPrimary }?.let { Either.Right(it) } ?: Either.Left(DataError.NoResult) }.toUiResult() }
            .map(PrimaryAccountMessageFunction(this, isPrimary))
            .doOnSubscribe(AccountStatusConsumer(this, isPrimary))
            .subscribe(AccountSwitchConsumer(this, isPrimary))
    }

    /** [setPrimary] under the name the switch's answer calls it by. */
    fun updatePrimary(isPrimary: Boolean) = setPrimary(isPrimary)

    /**
     * The user's answer to making the selected account the primary one: yes makes it primary and
     * reads the accounts again; no reads the state again, so the switch shows it as it is.
     */
    fun setPrimary(isPrimary: Boolean) {
        if (!isPrimary) {
            refresher.refresh()
            return
        }
        disposables.add(accountsDataStore.setPrimaryAccount(currentPreferenceState.id)
            .withLoadingSpinner(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                when (it) {
                    is Either.Right -> {
                        accountSelectorChangeTracker.refreshRequests.onNext(Either.Right(Unit))
                        refresher.refresh()
                    }
                    is Either.Left -> subjects.errorEvents.onNext(it.toUiResult())
                }
            }))
    }

    /**
     * Ends the changes once the user answered to save them (the primary account is saved as soon as
     * it is confirmed): clears the modified flag, reads the state again and leaves the screen.
     */
    fun refresh() {
        accountSelectorChangeTracker.modifiedSubject.onNext(Either.Right(false))
        refresher.refresh()
        refreshRequests.cancelRequests.onNext(Either.Right(Unit))
    }

    private fun selectedAccountIds(): Flowable<Either<DataError, String>> =
        refresher.refresher.startWith(Unit).switchMap { accountsDataStore.selectedAccountId(loadingSpinnerViewModel) }

    private fun stateOf(keys: List<AccountKey>, selected: String): Either<DataError, AccountPreferencesState> {
        val index = keys.indexOfFirst { it.accountKey == selected }
        if (index < 0) return Either.Left(DataError.NoResult)
        val key = keys[index]
        return Either.Right(AccountPreferencesState(key.accountKey, key.displayServiceAddress, key.nickname.orEmpty(),
            key.isPrimary, index == 0))
    }

    private inline fun <T, R> Either<DataError, T>.flatMapRight(f: (T) -> Either<DataError, R>): Either<DataError, R> =
        when (this) {
            is Either.Left -> this
            is Either.Right -> f(b)
        }

    /** A network failure stays one; any other data error shows as the general error. */
    private fun <T> Either<DataError, T>.toUiResult(): Either<ErrorType, T> = when (this) {
        is Either.Right -> this
        is Either.Left -> (if (a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }

    /** The requests that the activity acts on. */
    class Requests : PublisherDeferrer<Requests>() {
        /** Opens the nickname part. */
        val selectAccountRequests: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
        /** Asks to save the changes made. */
        val saveRequests: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
        /** Leaves the part on top: the nickname part goes back to the first one, the first one leaves the screen. */
        val cancelRequests: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
    }

    /**
     * The screen's events. The back button of the first part without changes leaves (errors are
     * the leave requests); with changes it asks to save. On the nickname part it asks the part to
     * check what is typed (saveRequests); once that is saved, discarded or unchanged, the part is
     * done (selectAccountRequests) and goes back to the first one.
     */
    class Subjects : PublisherDeferrer<Subjects>() {
        val requests = Requests()
        /** Asks the nickname part to check what is typed. */
        val saveRequests: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
        /** The nickname part is done. */
        val selectAccountRequests: FlowableProcessor<Either<ErrorType, Unit>> get() = requests.cancelRequests

        val errors: FlowableProcessor<Either<ErrorType, Unit>> get() = requests.cancelRequests
        val primaryUpdated: FlowableProcessor<Either<ErrorType, Unit>> get() = requests.saveRequests
        val nicknameUpdated: FlowableProcessor<Either<ErrorType, Unit>> get() = saveRequests
        /** The question of the switch, under the name the switch's answer sends it by. */
        val switchErrors: FlowableProcessor<Either<ErrorType, ResourceText>> get() = errorEvents

        /** Asks to confirm making the account the primary one, with the message to show. */
        val errorEvents: FlowableProcessor<Either<ErrorType, ResourceText>> = PublishProcessor.create()
        val lorleToEvents: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
        val autopayEvents: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
        val budgetBillingEvents: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
        val enrollServiceChoiceEvents: FlowableProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
    }
}
