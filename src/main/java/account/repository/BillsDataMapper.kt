/*
 * Wraps the shared dataModel extension as an Rx Function, so a Retrofit Result carrying Bills
 * becomes either a DataError or the Bills model.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import arrow.core.Either
import com.solretia.weenergies.models.Bills
import io.reactivex.functions.Function
import retrofit2.adapter.rxjava2.Result

internal object BillsDataMapper : Function<Result<Bills>, Either<DataError, Bills>> {

    override fun apply(response: Result<Bills>): Either<DataError, Bills> {
        return response.dataModel()
    }
}
