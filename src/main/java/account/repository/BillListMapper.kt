/*
 * Turns a Bills response into a successful Either that holds its bills, sorted newest first by
 * BillDateComparator.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.Bills
import io.reactivex.functions.Function

internal object BillListMapper : Function<Bills, Either<DataError, List<Bill>>> {

    override fun apply(bills: Bills): Either<DataError, List<Bill>> {
        // Never yields Left: a null bill list becomes an empty list.
        return Either.Right(
            bills.bills
                ?.sortedWith(BillDateComparator())
                ?: emptyList()
        )
    }
}
