/*
 * Wraps the shared dataModel extension as an Rx Function, so a Retrofit Result carrying a bill PDF
 * image becomes either a DataError or the image.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import arrow.core.Either
import com.solretia.weenergies.models.BillPdfImage
import io.reactivex.functions.Function
import retrofit2.adapter.rxjava2.Result

internal object BillPdfDataMapper : Function<Result<BillPdfImage>, Either<DataError, BillPdfImage>> {

    override fun apply(response: Result<BillPdfImage>): Either<DataError, BillPdfImage> {
        return response.dataModel()
    }
}
