package app.account.data

import app.account.domain.BillDataStore2
import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

/**
 * The selected account of the bill store, emitted again whenever the selection changes; the
 * dollar-limit alert card builds its state from each one.
 */
fun BillDataStore2.selectedAccountFlow(): Flowable<Either<DataError, Account>> = accountDataStore.selectedAccount()
