/*
 * Holds the nickname screen's reactive state: one processor for the loaded item list and one for
 * the current index, which starts at 0. The public streams map these DataError values to
 * ErrorType. getAccounts loads keys from the data store and maps them through AccountListMapper.
 * That mapper reads selectedAccountName and isFromSettings back from this object when the keys
 * arrive.
 */
package app.onboarding.account

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.analytics.liftBiFunction
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class AccountNicknameViewModel2(
        val accountsDataStore: AccountsDataStore,
        val loadingSpinnerViewModel: LoadingSpinnerViewModel,
        val isFromSettings: Boolean
) : BaseViewModel<AccountNicknameViewModel2>() {
    val subjects = Subjects()

    /** Fires when the pager steps back past the first account or forward past the last one. */
    val uiEvents = UiEvents()
    val accountNicknamesSubject = BehaviorProcessor.create<Either<DataError, List<AccountNicknameListItem>>>()
    val currentAccountIndexSubject = BehaviorProcessor.createDefault<Either<DataError, Int>>(Either.Right(0))

    val currentAccountIndex =
            currentAccountIndexSubject
                    .map(IndexErrorMapper)
    val accountNicknameList: Flowable<Either<ErrorType, List<AccountNicknameListItem>>> =
            accountNicknamesSubject
                    .map(NicknameListErrorMapper)

    /**
     * While this is null, only keys whose account name is also null pass the filter in
     * AccountItemMapper.
     */
    var selectedAccountName: String? = null

    /** How the account setup asks for the account, and whether it adds one; the alert setup sets them. */
    var identifierMode: IdentifierMode? = null
    var isAddingAccount = isFromSettings
    val uiModels = LatestValueProcessor.create<arrow.core.Option<Unit>>()
    enum class IdentifierMode { FULL_ACCOUNT_NUMBER }

    /**
     * Emits nothing until the list processor holds a value, since combineLatest needs one from
     * each source.
     */
    val uiModel =
            Flowable.combineLatest(currentAccountIndexSubject, accountNicknamesSubject, Either.liftBiFunction(SubmitButtonLabel)).map(ResultErrorMapper)

    /**
     * The result goes only to the caller; accountNicknamesSubject is not filled here.
     */
    fun getAccounts(): Single<Either<DataError, List<AccountNicknameListItem>>> {
        return accountsDataStore.getAccountKeys().map(AccountListMapper(this))
    }

    /**
     * Emits isFromSettings once, as a Right.
     */
    val uiModelSingle = Single.just<Either<ErrorType, Boolean>>(Either.Right(isFromSettings))

    /**
     * Emits true only while the index is 0.
     */
    val currentAccountIndexState =
            currentAccountIndexSubject
                    .map(NicknameInitialMapper)
                    .map(NicknameErrorMapper)

    class Subjects : PublisherDeferrer<Subjects>() {
        val submitSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val cancelSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val clickSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
    }

    class UiEvents {
        val subject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
    }
}
