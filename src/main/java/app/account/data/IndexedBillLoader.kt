/*
 * Loads the paired account's bills through accountRequest and turns the result into an (index,
 * bill) pair through BillIndexPairer.
 */
package app.account.data

import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.common.LoadingSpinnerViewModel
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import io.reactivex.Single

internal class IndexedBillLoader(private val source: BillDataStore2, private val index: Long, private val scheduler: LoadingSpinnerViewModel?) {
	operator fun invoke(pair: Pair<Int, Account>): Single<p.b.a<DataError, Pair<Int, Bill?>>> {
		val (billIndex, account) = pair
		// The held Long is the request's start index, while the pair's Int picks the bill within
		// the returned list.
		return accountRequest(source, account, index, scheduler).map { BillIndexPairer(billIndex)(it) }
	}
}
