package app.payment.summary

import com.solretia.weenergies.models.Account

/** Whether the account (a selected account's value) pays by autopay. */
internal object AutopayEnabledSelector : (Any) -> Boolean {
    override fun invoke(account: Any): Boolean = (account as Account).isOnAutomaticPayment
}
