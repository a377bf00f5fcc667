package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import app.dashboard.NavigationItem
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.toErrorResult

/**
 * Builds the dashboard tab list for an account and passes the requested selection through. In the
 * p.b.a.b case the DataError becomes a UI error type.
 */
internal object AccountStateMapper : Function<p.b.a<DataError, Pair<Account, NavigationItem>>,
        p.b.a<ErrorType, Pair<List<NavigationItem>, NavigationItem?>>> {

    override fun apply(it: p.b.a<DataError, Pair<Account, NavigationItem>>):
            p.b.a<ErrorType, Pair<List<NavigationItem>, NavigationItem?>> =
            when (it) {
                is Either.Right -> {
                    val (account, navigationItem) = it.i
                    Either.Right(
                            listOf(
                                    NavigationItem.Billing,
                                    NavigationItem.Support,
                                    NavigationItem.Overview,
                                    if (account.isGasOnly) {
                                        NavigationItem.Settings.ProfileSettings
                                    } else {
                                        NavigationItem.Settings.AccountSettings
                                    },
                                    NavigationItem.Usage) to
                                    navigationItem)
                }
                is Either.Left -> with(it.i) {
                    // Only network errors become the no-internet error; every other DataError
                    // becomes the general error.
                    when (this) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                }.toErrorResult()
            }
}
