/*
 * Returns the balance text unchanged and ignores the Unit second argument.
 */
package app.zennevia

import app.common.ResourceText

internal object BalanceKeeper : (ResourceText, Unit) -> ResourceText {
    override fun invoke(balance: ResourceText, side: Unit): ResourceText {
        return balance
    }
}
