package app.di

import account.repository.AccountRepository
import app.cardcache.LoadingCache
import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.models.Transactions
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

/**
 * Tells which keys of a cache of [V] belong to an account: [matches] (accountKey, cacheKey).
 */
abstract class CacheInvalidator<K, V> {
    abstract fun matches(accountKey: String, key: K): Boolean
}

/** Account details are keyed by the account key itself. */
object AccountCacheInvalidator : CacheInvalidator<String, Result<GetAccountResponse>>() {
    override fun matches(accountKey: String, key: String) = key == accountKey
}

/** Bills are keyed by (account, start, end). */
object BillsCacheInvalidator : CacheInvalidator<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>() {
    override fun matches(accountKey: String, key: Triple<String, ZonedDateTime, ZonedDateTime>) = key.first == accountKey
}

/** Transactions are keyed by (account, from, to). */
object TransactionsCacheInvalidator : CacheInvalidator<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Transactions>>() {
    override fun matches(accountKey: String, key: Triple<String, ZonedDateTime, ZonedDateTime>) = key.first == accountKey
}

/** Payment arrangement details are keyed by the account key: a payment (a kept down payment or installment) changes them. */
object PayArrangementCacheInvalidator : CacheInvalidator<String, Result<PaymentArrangementDetailsResponse>>() {
    override fun matches(accountKey: String, key: String) = key == accountKey
}

/** Drops the account's entries of [cache] whenever the account is invalidated. */
fun <K, V> AccountRepository.invalidateWith(cache: LoadingCache<K, V>, invalidator: CacheInvalidator<K, V>) =
    registerInvalidator(cache, invalidator::matches)
