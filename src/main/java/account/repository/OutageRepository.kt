/*
 * Serves outage status and fixed safety-tip lists behind the BillingService interface. Outage
 * lookups go through outagesCache, keyed by premise ID. The API is called only when the cache runs
 * the fetch function, and OutageCacheMapper converts whatever response the cache returns.
 * Reporting an outage calls the API and, on a Right result, clears the whole cache so the next
 * lookup refetches. The safety lists are built in memory and returned as already-successful
 * Singles, with no network call.
 */
package account.repository

import app.account.domain.BillingService
import app.account.domain.DataError
import app.account.domain.dataModel
import app.api.BannerDataSource
import app.api.OutageApi
import app.bill.breakdown2.SafetyItem.CommunicationsItem
import app.bill.breakdown2.SafetyItem.FlashlightItem
import app.bill.breakdown2.SafetyItem.FlyAwayHazardsItem
import app.bill.breakdown2.SafetyItem.FrozenBurstItem
import app.bill.breakdown2.SafetyItem.ManualOperationItem
import app.bill.breakdown2.SafetyItem.MedicalKitItem
import app.bill.breakdown2.SafetyItem.MedicalNeedsItem
import app.bill.breakdown2.OutageSafetyBundle
import app.bill.breakdown2.SafetyItem.StayAwayHazardsItem
import app.bill.breakdown2.SafetyItem.StayOffRoadsItem
import app.bill.breakdown2.SafetyItem.TreeBranchItem
import app.cardcache.KeyedCache
import app.cardcache.LoadingCache
import app.common.ResourceText
import app.outage.report.GasLeakSafetyCard.CallBeforeDiggingCard
import app.outage.report.GasLeakSafetyCard.CarbonMonoxideCard
import app.outage.report.GasLeakSafetyCard.FloodEmergencyCard
import app.outage.report.GasLeakTipBundle
import app.outage.report.GasLeakSafetyCard.GasPipelinesCard
import app.outage.report.GasLeakSafetyCard.InsideInspectionCard
import app.outage.report.GasLeakSafetyCard.MetersClearCard
import app.outage.report.SafetyTipCard.SafetyEquipmentCard
import app.outage.report.SafetyTipCard.SafetyHeatingCard
import app.outage.report.SafetyTipCard.SafetyOtherTipsCard
import app.outage.report.SafetyTipCard
import app.outage.report.SafetyTipCard.SafetyVentilationCard
import app.outage.report.SafetyTipCard.SafetyWaterHeaterCard
import app.outage.report.GasLeakSafetyCard.SewerBlockageCard
import app.outage.report.GasLeakSafetyCard.WinterHomeCard
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.OutageIpWrapper
import com.wecenergygroup.wps.R
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.a
import z.f0.a.c
import kotlin.Function1
import arrow.core.Either
import p.b.d

class OutageRepository(
  private val outageService: OutageApi,
  private val outagesCache: LoadingCache<String, c<OutageIpWrapper>>,
  private val remoteConfigService: BannerDataSource
) : BillingService {

  /**
   * Loader handed to the cache. It ignores its cacheKey argument and fetches with the key captured
   * at construction, so the two must be the same premise ID, as getOutage passes them.
   */
  private class OutageFetchFunction(
    private val outageService: OutageApi,
    private val key: String
  ) : Function1<String, Single<c<OutageIpWrapper>>> {
    override fun invoke(cacheKey: String): Single<c<OutageIpWrapper>> {
      return outageService.getOutage(key, "11")
    }
  }

  override fun getOutage(account: Account): Single<a<DataError, Outage>> {
    // Gas-only accounts do not issue any outage calls.

    return if (!account.isGasOnly) {
      val key = account.premiseId
      // A cached response for this premiseId is reused, and otherwise the fetch function runs. The
      // mapper is applied on cache hits as well as fresh loads.
      outagesCache.getOrLoad(key, OutageFetchFunction(outageService, key))
        .map(OutageCacheMapper)
    } else {
      // Wraps NonReportedOutage in Either.Right, so callers get a success value instead of a
      // DataError.
      Single.just(Either.Right(NonReportedOutage))
    }
  }

  /**
   * Builds one bundle of five before-outage items on each call, in the order written. The Single
   * emits at once and cannot fail.
   */
  override fun paymentHistory(): Single<a<DataError, List<OutageSafetyBundle>>> {
    val cards = listOf(
      OutageSafetyBundle(
        ResourceText(R.string.outage_safety_before_outage),
        listOf(
          MedicalKitItem,
          MedicalNeedsItem,
          CommunicationsItem,
          ManualOperationItem,
          FlyAwayHazardsItem
        )
      )
    )
    return Single.just(Either.Right(cards))
  }

  /**
   * Hands out the outage cache itself, so callers reach the same entries that getOutage reads and
   * makePayment clears.
   */
  override fun getSessionToken(): KeyedCache<String> = outagesCache

  override fun makePayment(
    contactPhoneNumber: String,
    customerId: String,
    contractSequenceNumber: String,
    troubleTypes: List<String>,
    serviceOwner: Boolean,
    premiseId: String,
    renter: Boolean,
    orderType: String,
    powerFlickered: Boolean,
    callbackPhoneNumber: String
  ): Single<a<DataError, Unit>> {

    // Trouble types are passed by position and limited to three. Missing slots become null and
    // extras are dropped, so listOf("X") sends X, null, null.
    return outageService.reportOutage(
      contactPhoneNumber,
      customerId,
      contractSequenceNumber,
      premiseId,
      "11",
      orderType,
      troubleTypes.getOrNull(0),
      troubleTypes.getOrNull(1),
      troubleTypes.getOrNull(2),
      serviceOwner,
      renter,
      powerFlickered,
      callbackPhoneNumber
    )
      .map(ReportResultMapper)
      .doOnSuccess {
        when (it) {
          is Either.Right -> {
              // A successful report clears every cached outage, not just this premise. A Left
              // result leaves the cache untouched.
              outagesCache.clear()
          }
          is Either.Left -> {

          }
        }
      }
  }

  /**
   * Same pattern as paymentHistory, but with the five during-outage items.
   */
  override fun bills(): Single<a<DataError, List<OutageSafetyBundle>>> {
    val cards = listOf(
      OutageSafetyBundle(
        ResourceText(R.string.outage_safety_during_outage),
        listOf(
          StayAwayHazardsItem,
          TreeBranchItem,
          FlashlightItem,
          StayOffRoadsItem,
          FrozenBurstItem
        )
      )
    )
    return Single.just(Either.Right(cards))
  }

  override fun alerts(): Single<a<DataError, List<GasLeakTipBundle>>> {
    // Two bundles, outdoor then indoor, with four cards each, kept in the order written.
    val safetyItems: List<GasLeakTipBundle> = listOf(
      GasLeakTipBundle(
        ResourceText(R.string.gas_leak_outdoor_safety_title),
        listOf(
          CallBeforeDiggingCard,
          MetersClearCard,
          GasPipelinesCard,
          SewerBlockageCard,
        )
      ),

      GasLeakTipBundle(
        ResourceText(R.string.gas_leak_indoor_safety),
        listOf(
          CarbonMonoxideCard,
          InsideInspectionCard,
          FloodEmergencyCard,
          WinterHomeCard
        )
      )
    )
    return Single.just(Either.Right(safetyItems))
  }

  override fun services(): Single<a<DataError, List<SafetyTipCard>>> {
    // Returns the five cards as a flat list, without a titled bundle.
    val cards = listOf(
      SafetyEquipmentCard,
      SafetyHeatingCard,
      SafetyWaterHeaterCard,
      SafetyVentilationCard,
      SafetyOtherTipsCard
    )
    return Single.just(Either.Right(cards))
  }

  private object OutageCacheMapper : Function<c<OutageIpWrapper>, a<DataError, Outage>> {
    /**
     * Converts the cached API response to the domain result by handing dataModel's output to
     * OutageMapper.
     */
    override fun apply(response: c<OutageIpWrapper>) =
      response.dataModel().d(OutageMapper)
  }

  private object ReportResultMapper : Function<c<Unit>, a<DataError, Unit>> {
    /**
     * Same conversion as OutageCacheMapper, but for the report response, with NoOpCallback in
     * place of OutageMapper.
     */
    override fun apply(response: c<Unit>) =
      response.dataModel().d(NoOpCallback)
  }
}
