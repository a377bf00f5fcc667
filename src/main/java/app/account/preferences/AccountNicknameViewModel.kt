/*
 * Backs the account nickname screen, where one shared stream of the selected account key feeds the
 * displayed nickname text and the validate and save actions. accountDisplayState turns each key
 * result into ResourceText with an ErrorType error. validateNickname compares the stored nickname
 * with the typed one, and saveNickname sends the new one to the data store. Results are pushed to
 * the processors in subjects rather than returned, so the screen must subscribe to successSubject
 * and errorSubject to see them.
 */
package app.account.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.base.unitResult
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.extensions.getSelectedAccountKey
import app.extensions.toUIError
import app.analytics.addDisposable
import com.solretia.weenergies.models.AccountKey
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.ErrorType
import app.base.toErrorResult

class AccountNicknameViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AccountNicknameViewModel>() {

    val subjects = NicknameSubjects()
    /**
     * share() lets accountDisplayState, validateNickname and saveNickname use one upstream lookup
     * from getSelectedAccountKey while any of them is subscribed, instead of each starting its
     * own.
     */
    private val selectedAccountKey: Observable<a<DataError, AccountKey>> =
        accountsDataStore.getSelectedAccountKey(loadingSpinnerViewModel).share()

    //next stream for processing account info based on key
    val accountDisplayState: Flowable<a<ErrorType, ResourceText>> =
        bindingStore.getAsFlowable {
            // AccountKeyMapper runs first, applying AccountKeyToMessageMapper through d on the
            // DataError-typed result. AccountKeyResultMapper then swaps DataError for ErrorType,
            // so the two maps cannot be reordered.
            selectedAccountKey.map(AccountKeyMapper).map(AccountKeyResultMapper)
        }

    /**
     * NetworkError becomes NoInternetConnectionError, every other DataError becomes GeneralError,
     * and a Right stays a Right. The other result mappers in this package use the same rule.
     */
    private object AccountKeyResultMapper :
        Function<a<DataError, ResourceText>, a<ErrorType, ResourceText>> {
        override fun apply(resultWithErrorType: a<DataError, ResourceText>): a<ErrorType, ResourceText> =
            when (resultWithErrorType) {
                is Either.Right -> Either.Right(resultWithErrorType.i)
                is Either.Left ->
                    when (resultWithErrorType.i) {
                        is DataError.NetworkError ->
                            ErrorType.NoInternetConnectionError.toErrorResult()
                        else -> ErrorType.GeneralError.toErrorResult()
                    }
            }
    }

    private object AccountKeyMapper :
        Function<a<DataError, AccountKey>, a<DataError, ResourceText>> {
        override fun apply(accountKeyResultWithErrorType: a<DataError, AccountKey>): a<DataError, ResourceText> =
            accountKeyResultWithErrorType.d(AccountKeyToMessageMapper)
    }

    //validation logic
    fun validateNickname(currentNickname: String) {
        // Every emission of the shared key is checked and reported, not just the first, because
        // nothing limits the count. Each call adds another subscription.
        addDisposable(
            disposables,
            selectedAccountKey.map {
                // The check is an exact, case-sensitive compare, so stored "Home" and typed "home"
                // differ, and a null stored nickname never matches.
                it.d { accountKey -> accountKey.nickname == currentNickname }
            }.map(NicknameUiErrorMapper).subscribeBy(onNext = {
                if (it is Either.Right) {
                    if (it.i) {
                        subjects.successSubject.onNext(unitResult)
                    } else {
                        subjects.errorSubject.onNext(unitResult)
                    }
                } else if (it is Either.Left) {
                    // A lookup failure also goes to errorSubject, with the mapped ErrorType, while
                    // a mismatch sends only unitResult.
                    subjects.errorSubject.onNext(it.i.toErrorResult())
                }
            })
        )
    }

    //save state logic
    fun saveNickname(currentNickname: String) {
        // An empty nickname never reaches the data store. Instead, an error result built from
        // account_nickname_error is emitted on successSubject. Text of only spaces is not empty
        // and is sent on.
        if (currentNickname.isEmpty()) {
            subjects.successSubject.onNext(
                ResourceText(R.string.account_nickname_error).toUIError().toErrorResult()
            )
        } else {
            // Each key result is turned into an updateNickname Single through flatMapSingle, then
            // into a Maybe, so flatMapMaybe merges the save outcome back into the key stream.
            addDisposable(disposables, selectedAccountKey.flatMapMaybe {
                it.flatMapSingle { accountKey ->
                    accountsDataStore.updateNickname(accountKey, currentNickname)
                }.toMaybe()
            }.subscribeBy(onNext = {
                subjects.successSubject.onNext(
                    when (it) {
                        is Either.Right -> Either.Right(Unit)
                        is Either.Left ->
                            when (it.i) {
                                is DataError.NetworkError ->
                                    ErrorType.NoInternetConnectionError.toErrorResult()
                                else -> ErrorType.GeneralError.toErrorResult()
                            }
                    }
                )
            }))
        }
    }

    /**
     * Swaps DataError for ErrorType on the nickname-match Boolean, using the same NetworkError
     * rule and keeping a Right as a Right.
     */
    private object NicknameUiErrorMapper :
        Function<a<DataError, Boolean>, a<ErrorType, Boolean>> {
        override fun apply(nicknameUiWithErrorResultType: a<DataError, Boolean>): a<ErrorType, Boolean> =
            when (nicknameUiWithErrorResultType) {
                is Either.Right -> Either.Right(nicknameUiWithErrorResultType.i)
                is Either.Left ->
                    when (nicknameUiWithErrorResultType.i) {
                        is DataError.NetworkError ->
                            ErrorType.NoInternetConnectionError.toErrorResult()
                        else -> ErrorType.GeneralError.toErrorResult()
                    }
            }
    }

    class NicknameSubjects : PublisherDeferrer<NicknameSubjects>() {
        val errorSubject: LatestValueProcessor<a<ErrorType, Unit>> = LatestValueProcessor.create()
        val successSubject: LatestValueProcessor<a<ErrorType, Unit>> = LatestValueProcessor.create()
    }
}
