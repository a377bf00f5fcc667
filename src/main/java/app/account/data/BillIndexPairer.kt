/*
 * Passes a bill-list result to d with a BillAtIndexMapper for the held index, giving an (index,
 * bill) pair result.
 */
package app.account.data

import app.account.domain.DataError
import com.solretia.weenergies.models.Bill
import p.b.d

internal class BillIndexPairer(private val index: Int) {
	operator fun invoke(result: p.b.a<DataError, List<Bill>>): p.b.a<DataError, Pair<Int, Bill?>> = result.d {
		BillAtIndexMapper(index)(it)
	}
}
