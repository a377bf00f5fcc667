/*
 * Turns an error-or-account Either into a one-item stream: a Right's account is handed on to
 * AccountBillFlatMapper, while a Left error is re-emitted as a Left without going further.
 */
package app.overview.cards

import app.base.ErrorType
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i
import p.b.d
import r.a.Rx.d

internal class AccountResultMapper(
    val viewModel: OverviewViewModel
) : r.a.d0.j<p.b.a<ErrorType, Account>, r.a.j<p.b.a<ErrorType, Any>>> {

    override fun apply(it: p.b.a<ErrorType, Account>) = when (it) {

        is Either.Right -> {
            r.a.j.just(it.i)
                .d(AccountBillFlatMapper(this))
        }

        is Either.Left -> {
            // The explicit type argument widens the Left so both branches return the same stream
            // type.
            r.a.j.just<p.b.a<ErrorType, Any>>(Either.Left(it.i))
        }
    }
}
