/*
 * An Rx mapper that wraps each bottom-navigation tab in a Right, so a tab is never turned into a
 * DataError.
 */
package app.ui.legend

import app.account.domain.DataError
import app.dashboard.BottomNavTab
import arrow.core.Either as Result
import io.reactivex.functions.Function

object NavigationItemMapper : Function<BottomNavTab, Result<DataError, BottomNavTab>> {
    override fun apply(value: BottomNavTab): Result<DataError, BottomNavTab> = Result.Right(value)
}
