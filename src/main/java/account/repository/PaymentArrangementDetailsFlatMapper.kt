/*
 * Fills a payment arrangement's full-access content. It takes the Single from
 * contentFlatMapper.payArrangementContent.value and, on a Right, returns a copy of the details
 * with that content.
 */
package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import arrow.core.Either
import r.a.Single

class PaymentArrangementDetailsFlatMapper(
  val contentFlatMapper: ContentFlatMapper
) : (PaymentArrangementDetails) -> Single<Either<DataError, PaymentArrangementDetails>> {
  override fun invoke(payArrangementsDetails: PaymentArrangementDetails): Single<Either<DataError, PaymentArrangementDetails>> {
    // A Left from the content passes through as it is. The details given in are never changed,
    // because copy builds a new value.
    return contentFlatMapper.payArrangementContent.value
      .map { result ->
        result.map { fullAccessPayArrangementContent ->
          payArrangementsDetails.copy(fullAccessContent = fullAccessPayArrangementContent)
        }
      }
  }
}
