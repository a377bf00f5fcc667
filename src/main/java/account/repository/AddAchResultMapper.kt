/*
 * Converts the add-ACH-account response into Either<DataError, AddAchResponse> with dataModel(),
 * as the map step after the add call in PaymentMethodRepository.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import arrow.core.Either
import com.solretia.weenergies.models.AddAchResponse
import io.reactivex.functions.Function

object AddAchResultMapper : Function<z.f0.a.c<AddAchResponse>,
        Either<DataError, AddAchResponse>> {
    override fun apply(ms: z.f0.a.c<AddAchResponse>): Either<DataError, AddAchResponse> =
            ms.dataModel()
}
