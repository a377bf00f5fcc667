/*
 * Returns true when a bank account is present; NullBankAccountPredicate returns the opposite.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.AutopayBankAccount

internal object HasBankAccountPredicate : (AutopayBankAccount?) -> Boolean {
    override fun invoke(account: AutopayBankAccount?) = account != null
}
