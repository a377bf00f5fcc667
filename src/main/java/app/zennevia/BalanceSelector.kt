/*
 * Passes the balance through as is; the Unit argument is discarded.
 */
package app.zennevia

import app.common.ResourceText

internal object BalanceSelector : (ResourceText, Unit) -> ResourceText {
    override fun invoke(balance: ResourceText, side: Unit): ResourceText {
        return balance
    }
}
