/*
 * Packs the bank account, amount, date and account into one t_2 value in this order, the same
 * order PaymentRequestBuilder destructures.
 */
package app.autopay.enrollment

import app.makepayment.PaymentAmount
import app.makepayment.PaymentDate
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import p.b.t_2

internal object PaymentTupleFactory : (AutopayBankAccount?, PaymentAmount?, PaymentDate, Account) -> t_2<AutopayBankAccount?, PaymentAmount?, PaymentDate, Account> {
    override fun invoke(
        bankAccount: AutopayBankAccount?,
        paymentAmount: PaymentAmount?,
        paymentDate: PaymentDate,
        account: Account
    ): t_2<AutopayBankAccount?, PaymentAmount?, PaymentDate, Account> =
        t_2(bankAccount, paymentAmount, paymentDate, account)
}
