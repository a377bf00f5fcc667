/*
 * Wraps every tab in a Right result, so this mapping never yields a Left; observeSelectedItem
 * applies it after HomeItemFilter.
 */
package app.outage.report

import app.account.domain.DataError
import app.dashboard.BottomNavTab
import io.reactivex.functions.Function
import p.b.a as Result
import arrow.core.Either

object NavigationItemMapper : Function<BottomNavTab, Result<DataError, BottomNavTab>> {
    override fun apply(it: BottomNavTab): Result<DataError, BottomNavTab> = Either.Right(it)
}
