/*
 * Maps an Account to its mpoDueDate, as a reusable function object.
 */
package app.makepayment

import com.solretia.weenergies.models.Account

object AccountDueDateGetter : (Account) -> y.c.a.e_2 {

    override fun invoke(account: Account): y.c.a.e_2 = account.mpoDueDate
}
