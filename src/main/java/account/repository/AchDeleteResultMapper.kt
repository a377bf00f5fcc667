/*
 * Turns a delete-ACH-account response into Either<DataError, Unit>, keeping only success or the
 * DataError and discarding the returned accounts through NoOpConsumer.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import arrow.core.Either
import com.solretia.weenergies.models.AchAccounts
import io.reactivex.functions.Function

object AchDeleteResultMapper : Function<z.f0.a.c<AchAccounts>,
        Either<DataError, Unit>> {
    override fun apply(ms: z.f0.a.c<AchAccounts>): Either<DataError, Unit> =
            ms.dataModel().map(NoOpConsumer)
}
