/*
 * Binds a view model and a payment method together. Given an account id, it returns the Single
 * from paymentOptionsDataStore.getBankAccountStatus for that account and the method's id.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.Single

/**
 * Loads the status of a [PaymentMethod]
 */
class BankAccountStatusLoader(
    private val viewModel: AutopayEnrollmentViewModel,
    private val bankAccount: PaymentMethod
) : Function1<String, Single<p.b.a<DataError, Any>>> {
    override fun invoke(accountId: String): Single<p.b.a<DataError, Any>> =
        viewModel.paymentOptionsDataStore.getBankAccountStatus(accountId, bankAccount.id)
}
