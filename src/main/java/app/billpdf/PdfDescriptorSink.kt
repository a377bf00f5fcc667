/*
 * Pushes each file-descriptor result into the view model's pdfDescriptorSubject. A success passes
 * through as is, a NetworkError becomes NoInternetConnectionError, and any other DataError becomes
 * GeneralError.
 */
package app.billpdf

import android.os.ParcelFileDescriptor
import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

class PdfDescriptorSink(val viewModel: BillPdfViewModel) :
    (p.b.a<DataError, ParcelFileDescriptor>) -> Unit {
    override fun invoke(it: p.b.a<DataError, ParcelFileDescriptor>) {
        viewModel.pdfDescriptorSubject.onNext(
            when (it) {
                is Either.Right -> Either.Right(it.i)
                is Either.Left -> UiModelResults.toErrorResult(
                    if (it.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        )
    }
}
