package app.ui.legend

import app.account.domain.DataError
import app.dashboard.NavigationItem
import arrow.core.Either as Result
import io.reactivex.functions.Function

/**
 * Wraps each tab as a success so it can combine with other Result streams.
 */
object NavigationItemMapper : Function<NavigationItem, Result<DataError, NavigationItem>> {
    override fun apply(value: NavigationItem): Result<DataError, NavigationItem> = Result.Right(value)
}
