package app.zennevia

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.Single

internal class ArrangementsByAccount(private val owner: ArrangementCallbacks) :
    (String) -> Single<p.b.a<DataError, PaymentArrangementDetails>> {
    /**
     * Each call asks the owner's zenneViaData afresh for the given account id. Nothing
     * is cached here.
     */
    override fun invoke(acctId: String): Single<p.b.a<DataError, PaymentArrangementDetails>> =
        owner.zenneViaData.findZenneVia(acctId)
}
