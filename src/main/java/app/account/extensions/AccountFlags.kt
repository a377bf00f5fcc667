package app.account.extensions

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.settings.PreferenceSettings
import arrow.core.Either
import io.reactivex.Flowable

/**
 * Whether the selected account's service choice has already been seen (its key is in the
 * settings' serviceChoiceSeen), which hides the service choice card for that account.
 */
fun AccountsDataStore.accountFlag(): Flowable<Either<DataError, Boolean>> =
    selectedAccountKey().map { key -> key.map { it in PreferenceSettings.instance?.serviceChoiceSeen.orEmpty() } }

/** The selected account, as the store's own selectedAccount() gives it. */
fun AccountsDataStore.selectedAccount(): Flowable<Either<DataError, com.solretia.weenergies.models.Account>> = selectedAccount(null)
