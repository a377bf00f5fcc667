/*
 * Returns the id of the pair's Account; the bank account, which may be null, is never read.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount

object AccountNameSelector : Function1<Pair<Account, AutopayBankAccount?>, String> {
    override fun invoke(p1: Pair<Account, AutopayBankAccount?>): String {
        return p1.first.id
    }
}
