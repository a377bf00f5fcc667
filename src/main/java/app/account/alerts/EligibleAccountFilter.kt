/*
 * Treats an account as eligible exactly when its isGasOnly flag is true.
 */
package app.account.alerts

import com.solretia.weenergies.models.Account

object EligibleAccountFilter : Function1<Account, Boolean> {
    override fun invoke(p1: Account): Boolean {
        return p1.isGasOnly
    }
}
