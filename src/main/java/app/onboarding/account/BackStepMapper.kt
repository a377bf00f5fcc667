/*
 * Applies CountDownFunction to an index result and passes itself along, so the countdown can reach
 * the nickname view model's uiEvents.
 */
package app.onboarding.account

import io.reactivex.functions.Function
import p.b.d
import app.account.domain.DataError

internal class BackStepMapper(val viewModel: AccountNicknameViewModel2) :
    Function<p.b.a<DataError, Int>, p.b.a<DataError, Int>> {
    override fun apply(current: p.b.a<DataError, Int>): p.b.a<DataError, Int> {
        // steps the success index back by one
        return current.d(CountDownFunction(this))
    }
}
