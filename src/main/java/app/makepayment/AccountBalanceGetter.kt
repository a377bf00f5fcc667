/*
 * Exposes an account's mpoAmount as a function from Account to Double.
 */
package app.makepayment

import com.solretia.weenergies.models.Account

object AccountBalanceGetter : (Account) -> Double {
    override fun invoke(p1: Account): Double {
        return p1.mpoAmount
    }
}
