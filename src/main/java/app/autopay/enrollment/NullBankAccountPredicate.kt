/*
 * Returns true when no bank account is given; HasBankAccountPredicate returns the opposite.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.AutopayBankAccount

internal object NullBankAccountPredicate : (AutopayBankAccount?) -> Boolean {
    override fun invoke(account: AutopayBankAccount?) = account == null
}
