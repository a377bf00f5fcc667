/*
 * Tests an account by its own automatic payment flag, nothing else.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.Account

private object AccountEnabledPredicate : (Account) -> Boolean {

    override fun invoke(account: Account): Boolean {
        return account.isOnAutomaticPayment
    }
}
