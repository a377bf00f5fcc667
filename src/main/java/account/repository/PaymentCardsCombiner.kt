/*
 * Builds a profile's full payment method list. It loads ACH accounts and credit cards, each
 * through its own LoadingCache, converts both responses into p.b.a results, and merges them with
 * PaymentCardsMerger. ACH accounts come first in the merged list.
 */
package account.repository

import app.account.domain.DataError
import app.api.PaymentCardApi
import app.api.AchAccountApi
import app.analytics.lift
import app.cardcache.LoadingCache
import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.models.PaymentCards
import io.reactivex.Single

class PaymentCardsCombiner(
  private val achPaymentService: AchAccountApi,
  private val paymentCardsService: PaymentCardApi,
  private val achAccountsCache: LoadingCache<Unit, z.f0.a.c<AchAccounts>>,
  private val paymentCardsCache: LoadingCache<Unit, z.f0.a.c<PaymentCards>>
) : (Int) -> Single<p.b.a<DataError, PaymentCards>> {

  override fun invoke(profileId: Int): Single<p.b.a<DataError, PaymentCards>> {
    // Both caches are keyed by this single Unit value. The loaders receive it but do not read it.
    val key = Unit

    val achAccounts: Single<p.b.a<DataError, AchAccounts>> = achAccountsCache.getOrLoad(key, AchAccountsCacheFetch(achPaymentService, key))
        .map(AchAccountsDataExtractor)

    val creditCards: Single<p.b.a<DataError, PaymentCards>> = paymentCardsCache.getOrLoad(key, CreditCardsCacheFetch(paymentCardsService, key, profileId))
        .map(PaymentCardsDataExtractor)

    // zip emits only after both Singles succeed. If either one errors, the combined Single errors
    // too.
    return Single.zip<p.b.a<DataError, AchAccounts>, p.b.a<DataError, PaymentCards>, p.b.a<DataError, PaymentCards>>(achAccounts, creditCards, p.b.a.lift(PaymentCardsMerger))
  }
}
