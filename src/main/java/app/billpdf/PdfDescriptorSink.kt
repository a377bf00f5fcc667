package app.billpdf

import android.os.ParcelFileDescriptor
import app.account.domain.DataError
import app.base.ErrorType
import app.base.uiModelFailure
import arrow.core.Either
import p.b.i

class PdfDescriptorSink(val viewModel: BillPdfViewModel) :
    (p.b.a<DataError, ParcelFileDescriptor>) -> Unit {
    /**
     * Converts DataError to ErrorType before publishing: Network becomes NetworkError and anything
     * else GeneralError. The descriptor itself passes through unchanged.
     */
    override fun invoke(it: p.b.a<DataError, ParcelFileDescriptor>) {
        viewModel.pdfDescriptorSubject.onNext(
            when (it) {
                is Either.Right -> Either.Right(it.i)
                is Either.Left -> uiModelFailure(
                    if (it.i is DataError.Network) ErrorType.NetworkError else ErrorType.GeneralError
                )
            }
        )
    }
}
