/*
 * Always succeeds, returning the image's Base64 text, or an empty string when that text is null.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.BillPdfImage
import io.reactivex.functions.Function

internal object PdfImageMapper : Function<BillPdfImage, Either<DataError, String>> {

    override fun apply(image: BillPdfImage): Either<DataError, String> {
        return Either.Right(image.base64String.orEmpty())
    }
}
