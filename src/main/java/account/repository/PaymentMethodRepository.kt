/*
 * Implements the payment method service over the ACH and card APIs, the caches and the profile
 * store. Limit and fee queries share getPaymentSpecifications, which loads card fees through a
 * cache, converts the response to Either and then to PaymentSpecifications before a query-specific
 * mapper picks one Double. Card operations first fetch the online profile id and continue through
 * small mapper objects that hold this repository. Adding or deleting an ACH account clears the ACH
 * accounts cache only when the call succeeds.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.account.domain.ProfileDataStore
import app.account.domain.flatMapSingle
import app.api.AccountLookup
import app.api.AchAccountApi
import app.api.PaymentCardApi
import app.api.ResponseType
import app.cardcache.LoadingCache
import app.paymentmethods.AddBankAccountData
import app.util.doFlatMap
import arrow.core.Either
import com.stripe.android.model.Card
import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.models.AddAchRequest
import com.solretia.weenergies.models.AddAchResponse
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentSpecifications
import io.reactivex.Single

class PaymentMethodRepository(val achPaymentService: AchAccountApi,
                              val paymentCardsService: PaymentCardApi,
                              val thirdPartyPaymentService: AccountLookup,
                              val achAccountsCache: LoadingCache<Unit, z.f0.a.c<AchAccounts>>,
                              val paymentCardsCache: LoadingCache<Unit, z.f0.a.c<PaymentCards>>,
                              val paymentSpecificationsCache: LoadingCache<Unit, z.f0.a.c<Map<String, Double>>>,
                              val profileDataStore: ProfileDataStore,
                              val googlePaymentMethod: PaymentMethod)
    : PaymentMethodService {

    /**
     * All three limit queries reuse the same cached specifications and differ only in the final
     * mapper: accountBalance uses AchLimitMapper, availableCredit uses PaymentLimitMapper and
     * minimumDue uses CardLimitMapper.
     */
    override fun accountBalance(): Single<Either<DataError, Double>> =
            getPaymentSpecifications().map(AchLimitMapper)


    /**
     * The response is mapped to Either first so doOnSuccess can inspect it; a failed delete leaves
     * the cache as it is, and a Single error skips doOnSuccess entirely.
     */
    override fun deletePaymentMethod(achAccountId: String): Single<Either<DataError, Unit>> =
            achPaymentService.deleteAchAccount(achAccountId, "11", ResponseType.Server)
                    .map(AchDeleteResultMapper)
                    .doOnSuccess {
                        when (it) {
                            is Either.Right -> achAccountsCache.clear()
                            is Either.Left -> Unit
                        }
                    }

    /**
     * The profile id lookup comes first, and PaymentCardLinkMapper then runs the update from that
     * result.
     */
    override fun setDefaultPaymentMethod(paymentCardId: String): Single<Either<DataError, Unit>> =
            profileDataStore.getOnlineProfileId().flatMap(PaymentCardLinkMapper(this, paymentCardId))


    /**
     * The card request runs through CardPaymentMapper, built with this repository and applied to
     * the profile id result by flatMapSingle.
     */
    override fun paymentCards(): Single<Either<DataError, PaymentCards>> =
            profileDataStore.getOnlineProfileId().flatMap {
                it.flatMapSingle(CardPaymentMapper(this))
            }


    /**
     * Only the account and routing numbers go in the request body; the nickname and the account
     * type's urlString are passed as separate arguments, and the cache is cleared on success as
     * with delete.
     */
    override fun addAchAccount(data: AddBankAccountData):
            Single<Either<DataError, AddAchResponse>> =
            achPaymentService.addAchAccount(
                    data.bankNickname,
                    data.bankAccountType.urlString,
                    userId = "11",
                    responseType = ResponseType.Server,
                    achRequest = AddAchRequest(data.accountNumber, data.routingNumber)
            ).map(AddAchResultMapper)
                    .doOnSuccess {
                        when (it) {
                            is Either.Right -> achAccountsCache.clear()
                            is Either.Left -> Unit
                        }
                    }

    /**
     * This query never returns a DataError, because PaymentLimitMapper substitutes a fixed fee.
     */
    override fun availableCredit(): Single<Either<DataError, Double>> =
            getPaymentSpecifications().map(PaymentLimitMapper)


    /**
     * The card details and nickname travel in PaymentMethodRequester, which flatMapSingle applies
     * to the profile id result.
     */
    override fun addCreditCard(card: Card, nickname: String):
            Single<Either<DataError, PaymentMethod>> = profileDataStore.getOnlineProfileId()
            .flatMap {
                it.flatMapSingle(PaymentMethodRequester(this, card, nickname))
            }


    override fun minimumDue(): Single<Either<DataError, Double>> =
            getPaymentSpecifications().map(CardLimitMapper)

    /**
     * Builds on paymentCards(), so it needs the same profile id lookup and card request first;
     * PaymentMethodFinder does the search with the card id and googlePaymentMethod.
     */
    override fun getPaymentMethod(paymentCardId: String):
            Single<Either<DataError, PaymentMethod>> =
            paymentCards().map {
                it.doFlatMap(PaymentMethodFinder(paymentCardId, googlePaymentMethod))
            }

    /**
     * The cache key is always Unit, so one fees response serves all three limit queries, and
     * getOrLoad is given a loader that calls PaymentCardApi.getCardFees.
     */
    fun getPaymentSpecifications(): Single<Either<DataError, PaymentSpecifications>> {
        return paymentSpecificationsCache.getOrLoad(Unit,
                PaymentSpecificationsLoader(paymentCardsService, Unit))
                .map(PaymentSpecificationsResultMapper)
                .map(PaymentSpecificationsValueMapper)
    }

}
