package app.onboarding.account

import io.reactivex.functions.Function
import p.b.d

/**
 * viewModel is public so CountDownFunction can reach uiEvents through it.
 */
internal class BackStepMapper(val viewModel: AccountNicknameViewModel2) :
    Function<p.b.a<*, Int>, p.b.a<*, *>> {
    override fun apply(current: p.b.a<*, Int>): p.b.a<*, *> {
        // steps the success index back by one
        return current.d(CountDownFunction(this))
    }
}
