/*
 * Implements the service-choice data store over the account API, remote config and a per-account
 * cache of the service-choice response. getServicePlans and getServiceChoiceStatus read the same
 * cache entry with the same loader. Both pass a Left through unchanged and map a Right with a
 * mapper built around this repository. Enrollment evicts that account's entry afterwards. The
 * brand and enablement checks never fail: they wrap local or remote-config values in a Right.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.ServiceChoiceDataStore
import app.account.domain.dataModel
import app.account.domain.toDataModel
import app.api.AccountApi
import app.api.BannerDataSource
import app.cardcache.LoadingCache
import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.models.SCAvailablePlan
import com.solretia.weenergies.models.SCPlanAddOn
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.solretia.weenergies.models.ServiceOffering
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

class ServiceChoiceRepository2(
    private val accountService: AccountApi,
    private val remoteConfigService: BannerDataSource,
    private val serviceChoiceCache: LoadingCache<String, z.f0.a.c<GetServiceChoiceResponse>>,
    private val appBrand: String
) : ServiceChoiceDataStore {

    override fun isMercBrand(): Single<p.b.a<DataError, Boolean>> {
        // mercBrand is a string variable representing the value 'merc'.
        val mercBrand = "merc"
        // The comparison is exact and case-sensitive, so any other brand, including "Merc", gives
        // Right(false).
        return Single.just<p.b.a<DataError, Boolean>>(Either.Right(appBrand == mercBrand))
    }

    /**
     * Eviction runs on any successful Single, whether UnitResultMapper returns a Left or a Right,
     * so a rejected enrollment also drops the cached entry.
     */
    override fun enrollServiceChoice(
            accountId: String,
            body: ServiceChoiceEnrollBody
    ): Single<p.b.a<DataError, Unit>> {
        // The account's cached status is read again after the enrollment.
        return accountService.enrollServiceChoice(accountId, "11", body)
            .map(UnitResultMapper)
            .doOnSuccess { serviceChoiceCache.evict(accountId) }
    }

    override fun getServicePlans(accountId: String): Single<p.b.a<DataError, List<ServiceChoicePlan>>> {
        // The cache is keyed by account id, so each account has its own entry, which it shares
        // with getServiceChoiceStatus.
        return serviceChoiceCache.getOrLoad(accountId) { accountService.getServiceChoice(accountId) }
            .map(DataModelExtractor)
            .flatMap { dataModel ->
                when (dataModel) {
                    is Either.Right -> Single.just(dataModel.i)
                        .map {
                            toServiceOfferingsPlans(it)
                        }
                    is Either.Left -> Single.just<p.b.a<DataError, List<ServiceChoicePlan>>>(Either.Left(dataModel.i))
                }
            }
    }

    private fun toServiceOfferingsPlans(response: GetServiceChoiceResponse): p.b.a<DataError, List<ServiceChoicePlan>> {
        // A new mapper is built on every call, with this repository passed in.
        return  ServiceChoicePlansMapper(this).apply(response)
    }


    override fun isServiceChoiceEnabled(): Single<p.b.a<DataError, Boolean>> {
        // The value comes straight from remoteConfigService.isDismissed(), and there is no error
        // case.
        return Single.just<p.b.a<DataError, Boolean>>(Either.Right(remoteConfigService.isDismissed()))
    }

    /**
     * Each covered service becomes an offering with its name and a null price. A missing list
     * gives an empty result and a missing name gives an empty string, so names "Gas" and null give
     * ("Gas", null) and ("", null).
     */
    fun toServiceOfferings(plan: SCAvailablePlan): List<ServiceOffering> {
        return mutableListOf<ServiceOffering>().let {
            it.addAll(plan.coveredServices.orEmpty().map { svc -> ServiceOffering(svc.serviceName.orEmpty(), null) })

            return@let it
        }
    }

    /**
     * Keeps the add-ons that pred accepts, in order, and carries each price; passing
     * AlwaysTruePredicate keeps them all, and missing add-ons give an empty list.
     */
    fun filterAddOnOfferings(
        plan: SCAvailablePlan,
        pred: (SCPlanAddOn) -> Boolean
    ): List<ServiceOffering> {
        return plan.addOns.orEmpty().filter(pred).map { ServiceOffering(it.displayName.orEmpty(), it.price) }
    }


    override fun getServiceChoiceStatus(accountId: String): Single<p.b.a<DataError, ServiceChoiceStatus>> {
        return serviceChoiceCache.getOrLoad(accountId) { accountService.getServiceChoice(accountId) }
            .map(ServiceChoiceStatusExtractor)
            .flatMap { dataModel ->
                when (dataModel) {
                    is Either.Right -> Single.just(dataModel.i)
                        .map<p.b.a<DataError, ServiceChoiceStatus>> { response ->
                            ServiceChoiceStatusMapper(this@ServiceChoiceRepository2).apply(response)
                        }
                    is Either.Left -> Single.just<p.b.a<DataError, ServiceChoiceStatus>>(Either.Left(dataModel.i))
                }
            }
    }



    /**
     * Used for enrollment: the lambda ignores the response body and yields Unit.
     */
    object UnitResultMapper : Function<z.f0.a.c<GetServiceChoiceResponse>, p.b.a<DataError, Unit>> {
        override fun apply(response: z.f0.a.c<GetServiceChoiceResponse>): p.b.a<DataError, Unit> {
            return response.dataModel().d { }
        }
    }

    /**
     * Returns dataModel() of the response without further mapping; ServiceChoiceStatusExtractor
     * below has the same body.
     */
    object DataModelExtractor : Function<z.f0.a.c<GetServiceChoiceResponse>, p.b.a<DataError, GetServiceChoiceResponse>> {
        override fun apply(response: z.f0.a.c<GetServiceChoiceResponse>): p.b.a<DataError, GetServiceChoiceResponse> {
            return response.dataModel()
        }
    }

    object ServiceChoiceStatusExtractor : Function<z.f0.a.c<GetServiceChoiceResponse>, p.b.a<DataError, GetServiceChoiceResponse>> {
        override fun apply(response: z.f0.a.c<GetServiceChoiceResponse>): p.b.a<DataError, GetServiceChoiceResponse> {
            return response.dataModel()
        }
    }

    /**
     * Captures the text between "Service Choice: " and the last " Plan" after it, because (.+) is
     * greedy: "Service Choice: Gold Plan" gives "Gold", and "Service Choice: Gold Plan Plus Plan"
     * gives "Gold Plan Plus".
     */
    val brandPattern = """.*Service Choice: (.+) Plan.*""".toRegex()

}
