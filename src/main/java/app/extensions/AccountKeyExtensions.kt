package app.extensions

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.base.ErrorMessageState
import app.base.ErrorType
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The key (number, address, nickname) of the account selected now, read afresh on each
 * subscription; the spinner counts while the keys load.
 */
fun AccountsDataStore.getSelectedAccountKey(spinner: LoadingSpinnerViewModel? = null): Observable<Either<DataError, AccountKey>> =
    selectedAccountId(spinner).take(1).toObservable().switchMapSingle { id ->
        when (id) {
            is Either.Left -> Single.just<Either<DataError, AccountKey>>(id)
            is Either.Right -> getAccountKeys().map { keys ->
                when (keys) {
                    is Either.Left -> keys
                    is Either.Right -> keys.b.firstOrNull { it.accountKey == id.b }
                        ?.let { Either.Right(it) } ?: Either.Left(DataError.NoResult)
                }
            }
        }
    }

/** The message as an inline error of the screen's field (shown under it, not in a dialog). */
fun ResourceText.toUIError(): ErrorType = ErrorMessageState(listOf(ErrorMessageState.FieldMessage(Unit, this)))
