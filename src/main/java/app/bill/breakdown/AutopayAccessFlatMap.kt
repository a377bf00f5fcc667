/*
 * Rx Function that takes a result carrying whether autopay can be accessed. It uses flatMapSingle
 * to pass that flag to a new AutopayAccessMapper, which decides whether the autopay status is
 * fetched.
 */
package app.bill.breakdown

import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single
import io.reactivex.functions.Function
import app.account.domain.DataError
import app.account.domain.flatMapSingle

class AutopayAccessFlatMap(val owner: BillHistoryViewModel) : Function<p.b.a<DataError, Boolean>, Single<p.b.a<DataError, AutopayStatus?>>> {
    override fun apply(t: p.b.a<DataError, Boolean>): Single<p.b.a<DataError, AutopayStatus?>> {
        return t.flatMapSingle { canAccessAutopay ->
            AutopayAccessMapper(this).invoke(canAccessAutopay)
        }
    }
}
