/*
 * Maps the current bottom tab to a flag that is false only for the settings tab and true for every
 * other tab. A failed result is mapped the same way as in the other mappers here: NetworkError
 * becomes NoInternetConnectionError and any other DataError becomes GeneralError.
 */
package app.dashboard

import app.account.domain.DataError
import app.base.ErrorType
import app.base.ErrorType.GeneralError
import app.base.ErrorType.NoInternetConnectionError
import app.base.UiModelResults
import app.dashboard.BottomNavTab.SettingsTab
import arrow.core.Either
import p.b.i

object NavigationEnabledMapper : r.a.d0.j<
        p.b.a<DataError, BottomNavTab>,
        p.b.a<ErrorType, Boolean>
        > {

    override fun apply(
            it: p.b.a<DataError, BottomNavTab>
    ): p.b.a<ErrorType, Boolean> {
        return it.run {
            when (this) {
                is Either.Right -> {
                    // Example: SettingsTab gives false, while OverviewTab or OutagesTab gives
                    // true. The check is by type, so any tab that is not SettingsTab counts as
                    // enabled.
                    Either.Right(i !is SettingsTab)
                }
                is Either.Left -> {
                    UiModelResults.toErrorResult(
                            when (i) {
                                is DataError.NetworkError -> {
                                    NoInternetConnectionError
                                }
                                else -> {
                                    GeneralError
                                }
                            }
                    )
                }
            }
        }
    }
}
