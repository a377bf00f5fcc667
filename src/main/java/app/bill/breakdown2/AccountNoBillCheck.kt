/*
 * Returns, through o.u.a.A, whether the account's lastBill is null.
 */
package app.bill.breakdown2

import com.solretia.weenergies.models.Account

object AccountNoBillCheck : (Account) -> p.b.p_2<Boolean> {

    override fun invoke(account: Account): p.b.p_2<Boolean> {
        return o.u.a.A(account.lastBill == null)
    }
}
