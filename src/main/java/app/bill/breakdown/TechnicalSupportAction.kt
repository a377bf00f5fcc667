package app.bill.breakdown

import app.chart.SupportPhoneNumber
import arrow.core.Either
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment

/**
 * The bill questions' technical support link: asks for the call dialog with that number.
 */
class TechnicalSupportAction(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.statusRequests.onNext(Either.Right(SupportPhoneNumber.TECHNICAL_SUPPORT))
    }
}
