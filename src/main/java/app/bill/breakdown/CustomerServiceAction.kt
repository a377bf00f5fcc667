package app.bill.breakdown

import app.chart.SupportPhoneNumber
import arrow.core.Either
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment

/**
 * The bill questions' customer service link: asks for the call dialog with that number.
 */
class CustomerServiceAction(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.statusRequests.onNext(Either.Right(SupportPhoneNumber.CUSTOMER_SERVICE))
    }
}
