package app.payment.summary

import com.solretia.weenergies.models.Account

/** Whether the account (a selected account's value) has a payment arrangement. */
internal object PaymentArrangementActiveSelector : (Any) -> Boolean {
    override fun invoke(account: Any): Boolean = (account as Account).isOnPaymentArrangement
}
