/*
 * Turns a tap on a payment list row into view model events, and works anywhere a () -> Unit is
 * expected. The row's runtime type picks the branch. Autopay, bank, credit and add-card rows push
 * onto addSubject, editSubject, deleteSubject and refreshSubject in that order, and any other row
 * type does nothing.
 */
package app.paymentmethods.viewmodel

import app.analytics.addTo
import app.base.UiModelResults
import com.solretia.weenergies.models.EmptyWalletPayment
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either

class PaymentMethodClickAction(private val activity: ViewPaymentMethodsActivity,
                               private val paymentMethodListItem: PaymentListItem) : () -> Unit {
    override fun invoke() {
        activity.viewModel.apply {
            // A Google Pay row runs processPayment, maps its errors with ResultStateMapper, and
            // sends the result to errorSubject through ResultForwarder. The subscription is kept
            // in disposables.
            when (paymentMethodListItem) {
                is AutopayCardItem -> clickSubjects.addSubject.onNext(UiModelResults.unitResult)
                is BankAccountItem -> clickSubjects.editSubject.onNext(Either.Right(paymentMethodListItem))
                is CreditCardItem -> clickSubjects.deleteSubject.onNext(Either.Right(paymentMethodListItem))
                is AddPaymentCardItem -> clickSubjects.refreshSubject.onNext(UiModelResults.unitResult)
                is GooglePayItem -> disposables.addTo(googleWalletDataStore
                        .processPayment(EmptyWalletPayment)
                        .map(ResultStateMapper())
                        .subscribeBy(onSuccess = ResultForwarder(this)))
                else -> Unit
            }
        }
    }
}
