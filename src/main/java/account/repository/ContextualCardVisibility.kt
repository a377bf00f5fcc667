/*
 * Decides whether a contextual card is visible by picking a supplier for the card's subtype and
 * invoking it, which gives a Single typed over DataError and Boolean. Account data and cached
 * preferences come from AccountsDataStore as Flowables. The preference stream and the zipped
 * account-plus-preferences stream are built lazily, so the data store is asked for cached
 * preferences only when one of them is first read. Each supplier receives this object, a
 * preference filter built on it, or the derived outage stream.
 */
package account.repository

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.analytics.zip
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.LorleToBillingCard
import com.solretia.weenergies.models.UsageAlertCard
import io.reactivex.Flowable
import io.reactivex.Single
import p.b.a
import r.a.Rx.q
import r.a.Rx.y

class ContextualCardVisibility(private val accountsDataStore: AccountsDataStore):
             (ContextualCard) -> Single<a<DataError, Boolean>> {
            val accountFlow: Flowable<@JvmSuppressWildcards a<DataError, Account>> =
                    accountsDataStore.accountOnceAndOnUpdate()
            /**
             * AccountPreferenceFilter maps this stream once for each predicate, and because it is
             * lazy it is created only once per instance, on first access.
             */
            val accountPreferencesFlow: Flowable<@JvmSuppressWildcards a<DataError, List<AccountPreference>>> by lazy {
                accountsDataStore.cachedAccountPreferences().y(1).autoConnect()
            }
            private val accountWithPreferencesFlow: Flowable<@JvmSuppressWildcards a<DataError, Pair<Account, List<AccountPreference>>>> by lazy {
                // Zip matches the nth account emission with the nth preference emission, so a pair
                // appears only after both streams have emitted. AccountPreferencePairer, passed
                // through a.zip, forms each combined value.
                Flowable.zip(accountFlow, accountPreferencesFlow, a.zip(AccountPreferencePairer)).y(1).autoConnect()
            }

            override fun invoke(card: ContextualCard): Single<a<DataError, Boolean>> {
                val preferenceFilter = AccountPreferenceFilter(this)
                // Only OutageAlertCard uses this, but it is built on every call from the zipped
                // stream through ResultDataMapper.
                val isOutageNotificationVisible = accountWithPreferencesFlow.map(ResultDataMapper).q()
                // The when is used as an expression with is-checks and no else, so it compiles
                // only if these four branches cover every ContextualCard subtype. The chosen
                // supplier is invoked at once.
                return when(card) {
                    is LorleToBillingCard -> ObserveCardStatesSupplier(this)
                    is GeneralAlertCard -> NoNotificationsSupplier(preferenceFilter)
                    is OutageAlertCard -> OutageVisibilitySupplier(isOutageNotificationVisible)
                    is UsageAlertCard -> UsageThresholdSupplier(preferenceFilter)
                }.invoke()
            }
            /**
             * Combines one account and its preference list into a Pair for the zipped stream.
             */
            object AccountPreferencePairer : (Account, List<AccountPreference>) -> Pair<Account, List<AccountPreference>> {

                override fun invoke(account: Account, accountPreference: List<AccountPreference>) = account to accountPreference

            }

        }
