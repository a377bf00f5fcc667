/*
 * Reads, enrolls in and calculates payment arrangements, turning each backend Result into an
 * Either of DataError through dataModel. Reads go through detailsCache under the id passed in, and
 * the cached raw Result is mapped again on every read, so the feature flag inside is read afresh
 * each time. A successful enrollment evicts that cache key and invalidates the account so the next
 * read reloads. Calculations and the allowed check never touch the cache.
 */
package app.core.main.datastore.impl

import account.repository.PaymentArrangementContentMapper
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentArrangementService
import app.account.domain.dataModel
import app.api.BannerDataSource
import app.api.PaymentArrangementApi
import app.cardcache.LoadingCache
import app.common.DateProvider
import arrow.core.Either
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.models.PaymentArrangementEnrollBody
import com.solretia.weenergies.models.PaymentCalculationInstallment
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

/**
 * Payment arrangements (Zennevia) of an account, through the backend's pay-arrangement calls. The
 * details are cached per account until an enrollment or a payment (the account's invalidation)
 * changes them; the feature itself is switched
 * by the remote configuration.
 */
class PaymentArrangementDataStoreImpl(
    private val service: PaymentArrangementApi,
    private val detailsCache: LoadingCache<String, Result<PaymentArrangementDetailsResponse>>,
    private val remoteConfigService: BannerDataSource,
    private val accountsDataStore: AccountsDataStore,
    private val dateProvider: DateProvider
) : PaymentArrangementService {

    /**
     * The cache keeps the raw Result, not the mapped details, so toDetails and isRequired run
     * again on each read, even from the cache.
     */
    override fun getPaymentArrangement(billingId: String): Single<Either<DataError, PaymentArrangementDetails>> =
        detailsCache.getOrLoad(billingId) { service.getPaymentArrangement(it, COMPANY_ID, true) }
            .map { result -> result.dataModel().map { toDetails(it) } }

    /** The arrangement is made on the account whose details were read last ([paymentMethodId] names it). */
    override fun createPaymentArrangement(
        paymentMethodId: String,
        installments: List<PaymentCalculationInstallment>
    ): Single<Either<DataError, Unit>> =
        service.enrollPaymentArrangement(paymentMethodId, COMPANY_ID, PaymentArrangementEnrollBody(installments))
            .map { it.dataModel().map { Unit } }
            .doOnSuccess {
                // Only a successful enrollment clears anything; a Left leaves the cached details
                // and the account as they were.
                if (it is Either.Right) {
                    // The account's balance and plan change: read them anew.
                    detailsCache.evict(paymentMethodId)
                    accountsDataStore.invalidateAccount(paymentMethodId)
                }
            }

    /**
     * This call is never cached, so each change of installment or balance goes to the backend
     * again.
     */
    override fun calculatePaymentArrangement(
        billingId: String,
        installment: Double,
        outstandingBalance: Double
    ): Single<Either<DataError, PaymentArrangementCalculation>> =
        service.calculatePaymentArrangement(billingId, COMPANY_ID, outstandingBalance, null, installment, false)
            .map { it.dataModel() }

    /**
     * fromCallable waits until subscription to read the configuration; the result is always Right,
     * never Left.
     */
    override fun isArrangementAllowed(): Single<Either<DataError, Boolean>> =
        Single.fromCallable<Either<DataError, Boolean>> { Either.Right(remoteConfigService.isRequired()) }

    /**
     * A response without details is still a success: it becomes isRestricted true and
     * NOT_ENROLLED.
     */
    private fun toDetails(response: PaymentArrangementDetailsResponse): PaymentArrangementDetails {
        val model = response.paymentArrangementDetails
        return PaymentArrangementDetails(
            isFeatureEnabled = remoteConfigService.isRequired(),
            isRestricted = model == null,
            enrolledState = enrolledState(model),
            fullAccessContent = PaymentArrangementContentMapper(response)
        )
    }

    /** A plan the backend has not yet started (pending, or beginning after today) is pending. */
    private fun enrolledState(model: PayArrangementDetailsModel?): EnrolledState {
        val info = model?.recentInfo
        return when {
            info?.status == PayArrangementDetailsModel.PlanStatus.PENDING -> EnrolledState.PENDING
            // The order of the checks matters: a PENDING status wins even when isEnrolled is
            // false. With isEnrolled true, a begin date of tomorrow gives PENDING, but a begin
            // date of today gives ENROLLED, because isAfter is strict.
            model?.isEnrolled == true && info?.beginDate?.isAfter(dateProvider.today) == true -> EnrolledState.PENDING
            model?.isEnrolled == true -> EnrolledState.ENROLLED
            else -> EnrolledState.NOT_ENROLLED
        }
    }

    private companion object {
        /**
         * Sent as the company on every backend call here: get, enroll and calculate.
         */
        const val COMPANY_ID = "11"
    }
}
