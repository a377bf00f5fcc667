/*
 * Exposes Flowables for the bill PDF view: the selected account and bill, an account label, a
 * bill-date label, whether PDF content is available, and a processor for the opened file
 * descriptor. pdfString combines the selected account id with the selected bill, keeps only bills
 * that carry an image id, and loads the content through getBillPdf with the loading spinner model
 * attached. The nested mappers turn data results into UI results, mapping NetworkError to
 * NoInternetConnectionError and any other DataError to GeneralError. pdfFileName is shared state
 * that PdfLoadMapper writes and SharePdfAction reads.
 */
package app.billpdf

import android.app.Application
import android.os.ParcelFileDescriptor
import app.account.data.selectedAccount
import app.account.data.selectedAccountBill
import app.account.data.selectedAccountId
import app.account.domain.BillsDataStoreWithSelection
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.analytics.combineResults
import app.analytics.mapAnyToSuccess
import app.analytics.withLoadingSpinner
import app.base.BaseViewModel
import app.base.ErrorType
import app.common.LoadingSpinnerViewModel
import app.common.formatDate
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import arrow.core.Either
import p.b.i
import p.b.d
import r.a.Rx.s
import app.base.UiModelResults

class BillPdfViewModel(
    val context: Application,
    val billsDataStoreWithSelection: BillsDataStoreWithSelection,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<BillPdfViewModel>() {

    val selectedAccount: Flowable<p.b.a<DataError, Account>> =
        billsDataStoreWithSelection.selectedAccount(loadingSpinnerViewModel)
    val selectedBill: Flowable<p.b.a<DataError, Bill?>> =
        billsDataStoreWithSelection.selectedAccountBill(25L, loadingSpinnerViewModel)

    /**
     * PdfLoadMapper sets this when it builds the file name, and SharePdfAction looks the file up
     * by it, so sharing relies on a load having run first.
     */
    var pdfFileName: String = ""

    /**
     * Must stay below selectedBill: property initializers run in order, and pdfString reads
     * selectedBill, so moving this line above it would give combineLatest a null source at
     * construction.
     */
    val pdfAvailable: Flowable<p.b.a<ErrorType, Boolean>> = pdfString()
        .map(SuccessOnlyMapper)
        .map(HasValueMapper)
        .map(BooleanWrapper)

    val billLabel: Flowable<p.b.a<ErrorType, String>> = selectedBill
        .map(BillLabelMapper)

    val accountLabel: Flowable<p.b.a<ErrorType, String>> = selectedAccount
        .map(AccountLabelMapper)

    /**
     * First step of pdfAvailable; it tests the loaded content with NonNullStringPredicate and
     * keeps the DataError side of the type.
     */
    object SuccessOnlyMapper : Function<p.b.a<DataError, String>, p.b.a<DataError, Boolean>> {
        override fun apply(o: p.b.a<DataError, String>): p.b.a<DataError, Boolean> {
            val result = o
            return result.d(NonNullStringPredicate)
        }

    }

    /**
     * The output type has no error side; FalseSupplier is handed to the call along with the
     * result.
     */
    object HasValueMapper : Function<p.b.a<DataError, Boolean>, Boolean> {
        override fun apply(o1: p.b.a<DataError, Boolean>): Boolean {
            val result = o1
            return o.u.a.k(result, FalseSupplier) as Boolean
        }

    }

    /**
     * Always returns Either.Right, so pdfAvailable never emits an error result.
     */
    object BooleanWrapper : Function<Boolean, p.b.a<ErrorType, Boolean>> {
        override fun apply(o: Boolean): p.b.a<ErrorType, Boolean> {
            val v = o
            return Either.Right(v)
        }

    }

    object BillLabelMapper : Function<p.b.a<DataError, Bill?>, p.b.a<ErrorType, String>> {
        override fun apply(o: p.b.a<DataError, Bill?>): p.b.a<ErrorType, String> {
            val result = o
            return when (result) {
                is Either.Right -> {
                    // A null bill in this branch yields GeneralError instead of a label, and the
                    // Flowable keeps emitting.
                    val bill = result.i
                    if (bill != null) Either.Right(formatDate(bill.issueDate))
                    else UiModelResults.toErrorResult(ErrorType.GeneralError)
                }
                is Either.Left -> {
                    UiModelResults.toErrorResult(
                        if (result.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                    )
                }
            }
        }

    }

    object AccountLabelMapper : Function<p.b.a<DataError, Account>, p.b.a<ErrorType, String>> {
        override fun apply(o: p.b.a<DataError, Account>): p.b.a<ErrorType, String> {
            val result = o
            return when (result) {
                is Either.Right -> {
                    // Falls back to displayAddress only when nickname is null, not when it is
                    // blank.
                    Either.Right(result.i.nickname ?: result.i.displayAddress)
                }
                is Either.Left -> {
                    UiModelResults.toErrorResult(
                        if (result.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                    )
                }
            }
        }

    }

    /**
     * A BehaviorProcessor keeps the latest value and replays it to each new subscriber, so a view
     * that subscribes after PdfDescriptorSink has pushed a descriptor still gets it.
     */
    val pdfDescriptorSubject: FlowableProcessor<p.b.a<ErrorType, ParcelFileDescriptor>> =
        BehaviorProcessor.create()


    // Loads the bill PDF content once both the account id and a bill with an image id are known.
    fun pdfString(): Flowable<p.b.a<DataError, String>> =
        Flowable.combineLatest(
            billsDataStoreWithSelection.selectedAccountId(),
            selectedBill,
            p.b.a.combineResults(PdfNameCombiner)
        )
            .map(SuccessFilter).s(
                Function { resultOfPairs: p.b.a<DataError, Pair<String, String>> ->
                    resultOfPairs.flatMapSingle { pair ->
                        billsDataStoreWithSelection.getBillPdf(pair.first, pair.second)
                            .withLoadingSpinner(loadingSpinnerViewModel)
                    }
                })



    /**
     * Gives (accountId, billImageId) only when both the bill and its image id are non-null; a bill
     * without an image id yields null.
     */
    object PdfNameCombiner : (String, Bill?) -> Pair<String, String>? {
        override fun invoke(accountId: String, bill: Bill?): Pair<String, String>? =
            if (bill?.billImageId != null) Pair(accountId, bill.billImageId) else null
    }

    /**
     * Narrows the nullable pair to a non-null one, so the getBillPdf step receives a typed
     * (accountId, imageId) pair.
     */
    object SuccessFilter : Function<p.b.a<DataError, Pair<String, String>?>, p.b.a<DataError, Pair<String, String>>> {
        override fun apply(o: p.b.a<DataError, Pair<String, String>?>): p.b.a<DataError, Pair<String, String>> {
            val result = o
            return result.mapAnyToSuccess(DataError.NoResult)
        }

    }

}
