package app.zennevia

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.screens.zennevia.PayArrangementDetailsViewModel
import io.reactivex.Flowable

/** The pending and active plan screens' view model, under the name their loaders give it. */
typealias PayArrangementViewModel = PayArrangementDetailsViewModel

/** The account the arrangement screens show: the selected account's id, as the store has it. */
fun AccountsDataStore.observeAll(): Flowable<Either<DataError, String>> = selectedAccountId()
