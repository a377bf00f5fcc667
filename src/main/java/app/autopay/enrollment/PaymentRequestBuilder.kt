/*
 * Submits a payment built from the tuple made by PaymentTupleFactory, copying the bank account's
 * id, bank name, card type and routing number into a new PaymentMethod for the account's id and
 * chosen date.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.makepayment.PaymentAmount
import app.makepayment.PaymentDate
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.Payment
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.Single
import p.b.a
import p.b.t_2

internal class PaymentRequestBuilder(private val mapper: AutopayLoadMapper) :
    (t_2<AutopayBankAccount?, PaymentAmount?, PaymentDate, Account>) -> Single<a<DataError, Payment>> {
    override fun invoke(
        data: t_2<AutopayBankAccount?, PaymentAmount?, PaymentDate, Account>
    ): Single<a<DataError, Payment>> {
        val (bankAccount, amount, paymentDate, account) = data

        // Amount and bank account must both be non-null here; the !! operators throw
        // NullPointerException before makePayment is called otherwise.
        return mapper.viewModel.transactionDataStore.makePayment(
            account.id,
            "",
            amount?.amount!!,
            PaymentMethod(
                id = bankAccount?.id!!,
                accountHolderName = "",
                bankName = bankAccount.bankName,
                cardType = bankAccount.cardType,
                routingNumber = bankAccount.routingNumber
            ),
            paymentDate.date,
            false
        )
    }
}
