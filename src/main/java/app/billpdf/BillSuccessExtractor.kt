/*
 * Narrows a result holding a possibly null Bill to one holding a Bill by calling mapAnyToSuccess
 * with DataError.NoResult.
 */
package app.billpdf

import com.solretia.weenergies.models.Bill

import app.account.domain.DataError
import app.analytics.mapAnyToSuccess
import io.reactivex.functions.Function

object BillSuccessExtractor : Function<p.b.a<DataError, Bill?>, p.b.a<DataError, Bill>> {
    override fun apply(o: p.b.a<DataError, Bill?>): p.b.a<DataError, Bill> {
        val result = o
        return result.mapAnyToSuccess(DataError.NoResult)
    }
}
