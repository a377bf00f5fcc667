/*
 * Used as the flatMap step after BillPdfDataMapper: a Left error passes through unchanged in a
 * one-item Single, while a Right image is mapped by PdfImageMapper to its Base64 text.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.BillPdfImage
import io.reactivex.Single
import io.reactivex.functions.Function

internal class BillPdfMapper : Function<Either<DataError, BillPdfImage>, Single<Either<DataError, String>>> {

    override fun apply(result: Either<DataError, BillPdfImage>): Single<Either<DataError, String>> {
        return result.fold(
            { Single.just<Either<DataError, String>>(Either.Left(it)) },
            { Single.just(it).map(PdfImageMapper) }
        )
    }
}
