/*
 * Used as the flatMap step after BillsDataMapper: a Left error passes through unchanged in a
 * one-item Single, while Right Bills are mapped by BillListMapper to a newest-first list.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.Bills
import io.reactivex.Single
import io.reactivex.functions.Function

internal class BillsMapper : Function<Either<DataError, Bills>, Single<Either<DataError, List<Bill>>>> {

    override fun apply(result: Either<DataError, Bills>): Single<Either<DataError, List<Bill>>> {
        return result.fold(
            { Single.just<Either<DataError, List<Bill>>>(Either.Left(it)) },
            { Single.just(it).map(BillListMapper) }
        )
    }
}
