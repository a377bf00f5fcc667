package app.account.data

import app.account.domain.AccountsDataStore
import app.api.AuthSessionManager
import app.di.KodeinHolder
import app.account.domain.DataError
import app.analytics.LorleToStatus
import app.analytics.forwarding.MainView
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** The selected account once: its details as they are now. */
fun AccountsDataStore.selectedAccount2(): Single<Either<DataError, Account>> = selectedAccount().firstOrError()

/**
 * Drops what the store holds for the signed-out user: the account's cached entries and, with
 * [clearAll], every loaded account detail and the stored sign-in (token and OpenID state, as a 401
 * clears them in DataModel), so the landing screen asks for a sign-in again.
 */
fun AccountsDataStore.logout(accountKey: String, clearAll: Boolean) {
    invalidateAccount(accountKey)
    if (clearAll) {
        getAccountDetailsCache().clear()
        KodeinHolder.appKodein.direct.instance<AuthSessionManager>().refresh()
    }
}

/**
 * Sets the signed-in user's analytics user properties (showEditForm is the shrunk name of the
 * user-properties call; its order is accountType, premiseType, brand, five notification flags,
 * paperless status, bank linked, card linked, Google Pay linked, zip code, user id, storm mode).
 * A null leaves that property as it is.
 */
fun MainView.trackUserProperties(
    eBillStatus: String?,
    paperless: LorleToStatus?,
    paymentMethod: Boolean?,
    creditCard: Boolean?,
    googlePayActive: Boolean?,
    smartHub: Long?,
    accountNum: String?,
    featureFlagActive: Boolean?
) = showEditForm(eBillStatus, null, null, null, null, null, null, null, paperless, paymentMethod, creditCard,
    googlePayActive, smartHub?.toInt(), accountNum, featureFlagActive)
