/*
 * Loads payment arrangement details for an account id by passing it to
 * arrangementRepository.loadDetails, reached through the source's view model.
 */
package app.makepayment

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.Single

class ArrangementDetailsLoader(private val source: PaymentArrangementSource) : (String) -> Single<p.b.a<DataError, PaymentArrangementDetails>> {

    override fun invoke(acctId: String): Single<p.b.a<DataError, PaymentArrangementDetails>> = source.viewModel.arrangementRepository.loadDetails(acctId)
}
