/*
 * Turns a Boolean result into a Single of a Unit result: flatMapSingle passes a success value to
 * LoadNumberSourceFunction, which reaches the view model and the account through this mapper.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.data.flatMapSingle
import io.reactivex.Single
import io.reactivex.functions.Function

internal class LoadNumberMapper(
    val viewModel: AccountNicknameViewModel2,
    val account: AccountNicknameListItem
) :
    Function<p.b.a<DataError, Boolean>, Single<p.b.a<DataError, Unit>>> {
    override fun apply(isFavorite: p.b.a<DataError, Boolean>): Single<p.b.a<DataError, Unit>> {
        return isFavorite.flatMapSingle { LoadNumberSourceFunction(this).invoke(it) }
    }
}
