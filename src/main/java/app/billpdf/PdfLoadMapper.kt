/*
 * Turns a result that holds the PDF content, the account and the bill into a Single whose result
 * type carries a ParcelFileDescriptor. On success it builds a file name from the
 * company_name_no_spaces string, the bill issue date and the account's customer and contract
 * numbers. It stores that name in the view model's pdfFileName and hands the name and the content
 * to PdfFileWriter through Single.create.
 */
package app.billpdf

import android.os.ParcelFileDescriptor
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.common.DataModelSuccessMapper
import app.common.DateFormatter
import app.di.KodeinHolder
import app.common.PdfFileWriter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.wecenergygroup.wps.R
import io.reactivex.Single
import io.reactivex.functions.Function
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class PdfLoadMapper(
    val viewModel: BillPdfViewModel
) : Function<p.b.a<DataError, Triple<String, Account, Bill>>, Single<p.b.a<DataError, ParcelFileDescriptor>>> {

    override fun apply(o: p.b.a<DataError, Triple<String, Account, Bill>>): Single<p.b.a<DataError, ParcelFileDescriptor>> {
        val result = o
        return result.flatMapSingle { annotatedStringTripleResult ->
            val (pdfStr, acc, bill) = annotatedStringTripleResult
            val companyName = viewModel.context.getString(R.string.company_name_no_spaces) +"_"
            // Keeps only the last four characters, so customerId 0012345678 gives 5678; an id
            // shorter than four characters is kept whole.
            val customerId = acc.customerId.takeLast(4)
            val contract = acc.contractSequenceNumber
            val customerContractId = customerId + "-" + contract
            val billDate: LocalDate = bill.issueDate!!
            // The formatter is resolved from Kodein; the file name date pattern is applied to the bill date.
            val dateFormatter: DateFormatter by KodeinHolder.getAppKodein().instance()
            val formattedDate = with(dateFormatter) {
                billDate.format(DateTimeFormatter.ofPattern("yyyy_MM_dd", Locale.US))
            }
            val dateGenerationPdf = "$formattedDate".plus("_")
            val namePdf = "Bill_"
            // For a customer id ending 5678 and contract 2, this builds a name of the shape
            // COMPANY_Bill_yyyy_MM_dd_5678-2.pdf. It is assigned before anything is written, so
            // pdfFileName already holds the name even if the write later fails.
            viewModel.pdfFileName = companyName + namePdf + dateGenerationPdf + customerContractId + ".pdf"
            val pdfFileWriter: PdfFileWriter = PdfFileWriter(viewModel.context, viewModel.pdfFileName, pdfStr)
            // Single.create runs PdfFileWriter only when the Single is subscribed, so nothing is
            // written while apply runs; DataModelSuccessMapper then maps its output to the result
            // type.
            Single.create(pdfFileWriter).map(DataModelSuccessMapper)
        }
    }

}
