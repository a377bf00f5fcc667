/*
 * Declares operations on stored payment methods: deleting, setting the default, listing cards,
 * fetching one by id, and adding a bank account or card. It also reads credit, minimum due and
 * balance as Double. Each result pairs DataError with the payload.
 */
package app.account.domain

import app.paymentmethods.AddBankAccountData
import com.stripe.android.model.Card
import com.solretia.weenergies.models.AddAchResponse
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import p.b.a
import r.a.u_2

interface PaymentMethodService {
    fun deletePaymentMethod(paymentMethodId: String): u_2<a<DataError, Unit>>
    fun setDefaultPaymentMethod(paymentMethodId: String): u_2<a<DataError, Unit>>
    fun paymentCards(): u_2<a<DataError, PaymentCards>>
    fun addAchAccount(achData: AddBankAccountData): u_2<a<DataError, AddAchResponse>>
    fun availableCredit(): u_2<a<DataError, Double>>
    /**
     * Card is the Stripe SDK model, so callers and implementations depend on com.stripe.android
     * directly.
     */
    fun addCreditCard(
        card: Card,
        accountNickname: String
    ): u_2<a<DataError, PaymentMethod>>

    fun minimumDue(): u_2<a<DataError, Double>>
    fun accountBalance(): u_2<a<DataError, Double>>

    fun getPaymentMethod(paymentMethodId: String): u_2<a<DataError, PaymentMethod>>

}
