/*
 * Predicate that keeps only accounts on automatic payment.
 */
package app.payment.summary

import com.solretia.weenergies.models.Account

internal object AutomaticPaymentAccountFilter : (Account) -> Boolean {
    override fun invoke(account: Account) = account.isOnAutomaticPayment
}
