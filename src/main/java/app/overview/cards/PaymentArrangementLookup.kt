/*
 * Looks up payment arrangement details for an account id by calling paymentArrangementDetails on
 * the payArrangementDataStore reached through owner.owner, and returns that Single as it is.
 */
package app.overview.cards

import com.solretia.weenergies.models.PaymentArrangementDetails
import app.account.domain.DataError
import arrow.core.Either as Result
import io.reactivex.Single

class PaymentArrangementLookup(
    private val owner: ArrangementOwner
) : (String) -> Single<Result<DataError, PaymentArrangementDetails>> {
    override fun invoke(accountId: String): Single<Result<DataError, PaymentArrangementDetails>> {
        return owner.owner.payArrangementDataStore.paymentArrangementDetails(accountId)
    }
}
