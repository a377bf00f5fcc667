/*
 * Returns true when the account list has at least one entry and false when it is empty.
 */
package app.account.alerts

import com.solretia.weenergies.models.Account

object NonEmptyAccountsPredicate : Function1<List<Account>, Boolean> {
    override fun invoke(it: List<Account>): Boolean {
        return it.isNotEmpty()
    }
}
