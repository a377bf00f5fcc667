/*
 * Picks between two Singles a ResultTransformer already holds, based on a visibility flag:
 * trueSource when the flag is true and falseSource otherwise. No new Single is created per call,
 * so every caller with the same flag shares one source.
 */
package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.Single
import p.b.a

internal class PaymentArrangementSelector(private val transformer: ResultTransformer) :
                (Boolean) -> Single<a<DataError, PaymentArrangementDetails>> {
            override fun invoke(isContextualCardVisibile: Boolean): Single<a<DataError,PaymentArrangementDetails>> {
                return if (isContextualCardVisibile) transformer.trueSource else transformer.falseSource
            }

}
